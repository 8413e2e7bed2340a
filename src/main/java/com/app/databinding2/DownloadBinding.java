/*
 * Abstract binding base for a download list screen. It keeps the edit bar, delete controls, list,
 * labels and divider resolved from the layout, plus two bindable variables, a handler fragment and
 * a view model, for a concrete subclass to read in its bindings.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.download.DownloadListFragment;
import com.movie.viewmodel2.DownloadManageViewModel;

public abstract class DownloadBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout clEditBar;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCountLabel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final View divider;

    @Bindable
    public DownloadListFragment downloadHandler;
    @Bindable
    public DownloadManageViewModel viewModel;

    public DownloadBinding(Object bindingComponent, View root, ConstraintLayout clEditBar,
                              LinearLayout llDelete, RecyclerView recyclerView, TextView tvCountLabel, TextView tvDelete, View divider) {
        // The 6 reserves six observable-field slots in the base class. A subclass fills these when
        // it registers observables, so the local field ids it uses must stay below 6.
        super(bindingComponent, root, 6);
        this.clEditBar = clEditBar;
        this.llDelete = llDelete;
        this.recyclerView = recyclerView;
        this.tvCountLabel = tvCountLabel;
        this.tvDelete = tvDelete;
        this.divider = divider;
    }
}

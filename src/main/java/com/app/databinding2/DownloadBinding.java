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

/**
 * Base binding for the download list screen; fields are the views the subclass maps from the
 * layout.
 */
public abstract class DownloadBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    @Bindable
    public DownloadListFragment downloadState;
    @Bindable
    public DownloadManageViewModel viewModel;

    public DownloadBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
                              LinearLayout actionLayout, RecyclerView recyclerView, TextView nameText, TextView countText, View divider) {
        // Six local observable fields are reserved for this layout's expressions.
        super(bindingComponent, root, 6);
        this.rootLayout = rootLayout;
        this.actionLayout = actionLayout;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.countText = countText;
        this.divider = divider;
    }
}

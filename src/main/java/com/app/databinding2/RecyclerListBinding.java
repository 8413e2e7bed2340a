/*
 * Abstract binding for a list section with a RecyclerView, title and subtitle text views and a
 * divider. Its bindable DetailViewModel and VideoServerDialog are left for a concrete subclass to
 * bind into those views.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.VideoServerDialog;
import com.movie.viewmodel2.DetailViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;
    @Bindable
    public DetailViewModel viewModel;
    @Bindable
    public VideoServerDialog item;

    public RecyclerListBinding(Object root, View rootView, RecyclerView recyclerView,
                               TextView titleView, TextView subtitleView, View divider) {
        // Two observable local field slots are reserved for the subclass to watch, for example
        // LiveData it registers from the view model.
        super(root, rootView, 2);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}

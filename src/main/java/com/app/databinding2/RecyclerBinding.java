/*
 * Abstract binding around one RecyclerView that exposes three bindable variables for subclasses: a
 * DetailViewModel, a layout manager and a VideoOptionsDialog. The 1 passed up reserves one
 * observed-field slot.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.VideoOptionsDialog;
import com.movie.viewmodel2.DetailViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DetailViewModel viewModel;
    @Bindable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    @Bindable
    public VideoOptionsDialog dialogInfo;

    public RecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1
            );
        this.recyclerView = recyclerView;
    }
}

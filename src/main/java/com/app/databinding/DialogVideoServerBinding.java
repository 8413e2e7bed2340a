package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.VideoServerDialog;
import com.movie.viewmodel2.DetailViewModel;

/**
 * Base binding of dialog_video_server (impl databinding2.DialogVideoServerBinding): the episode
 * list of the server dialog, its dialog and the detail view model.
 */
public abstract class DialogVideoServerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected VideoServerDialog dialog;
    @Bindable
    protected DetailViewModel vm;

    public DialogVideoServerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
    }
}

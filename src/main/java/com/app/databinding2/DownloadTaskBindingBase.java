package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.m3u8.bean.M3U8Task;

/**
 * Base binding of item_download_ing: one download task row and its selection mode. The variables
 * are read through getters, so writes from Kotlin go through the setters and rebind.
 */
public abstract class DownloadTaskBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView tvSpeed;
    @Bindable
    protected M3U8Task task;
    @Bindable
    protected Boolean selected;

    public DownloadTaskBindingBase(Object bindingComponent, View root, ImageView actionIcon,
        ProgressBar progressBar, ImageView coverImage, TextView nameView, TextView sizeText,
        TextView tvSpeed) {
        super(bindingComponent, root, 0);
        this.actionIcon = actionIcon;
        this.progressBar = progressBar;
        this.coverImage = coverImage;
        this.nameView = nameView;
        this.sizeText = sizeText;
        this.tvSpeed = tvSpeed;
    }

    @Nullable
    public M3U8Task getTask() {
        return task;
    }

    @Nullable
    public Boolean isSelected() {
        return selected;
    }

    public abstract void setTask(@Nullable M3U8Task task);

    public abstract void setSelected(@Nullable Boolean selected);
}

/*
 * Holds the views of one M3U8 task row, plus bindable task and selection state that subclasses
 * receive through setSelected and setTask and bind to those views.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.m3u8.bean.M3U8Task;

public abstract class TaskItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final ImageView statusIcon;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public M3U8Task mTask;

  /**
   * The parameter order is cover, status icon, name and then size; the 0 passed to the parent
   * reserves no observable slots.
   */
  public TaskItemBinding(Object _bindingComponent, View _root,
      ImageView coverImage, ImageView statusIcon, TextView nameView, TextView sizeView) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.statusIcon = statusIcon;
    this.nameView = nameView;
    this.sizeView = sizeView;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setTask(@Nullable M3U8Task task);
}

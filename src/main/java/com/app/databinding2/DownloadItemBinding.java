/*
 * Declares the views of a download list row (status and action icons, a title and a subtitle) and
 * two bindable values, a download task and a selection flag. A subclass implements the setters
 * that store them and render the row.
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

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public M3U8Task task;

  /**
   * Boxed, so null is a possible value besides true and false.
   */
  @Bindable
  public Boolean selected;

  public DownloadItemBinding(Object _bindingComponent, View _root,
      ImageView statusIcon, ImageView actionIcon, TextView titleText, TextView subtitleText) {
    // No observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.statusIcon = statusIcon;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTask(@Nullable M3U8Task task);

  public abstract void setSelected(@Nullable Boolean selected);
}

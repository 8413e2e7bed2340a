/*
 * Exposes the cover image and title views of a movie item and declares the bindable movie variable
 * that the implementation's setMovie fills.
 */
package com.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.MovieBean;

public abstract class MovieItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @Bindable
  public MovieBean mMovie;

  @NonNull
  public final TextView title;

  public MovieItemBinding(Object _bindingComponent, View _root,
      ImageView cover, TextView title) {
    super(_bindingComponent, _root, 0);
    this.cover = cover;
    this.title = title;
  }

  /**
   * Implementations store the movie, which may be null, and schedule a rebind.
   */
  public abstract void setMovie(@Nullable MovieBean movie);
}

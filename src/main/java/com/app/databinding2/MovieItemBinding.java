/*
 * Declares the typed views of a movie row (a poster, a favorite icon, a title and a rating) and
 * the bindable movie field, which a subclass sets through setMovie and renders.
 */
package com.app.databinding2;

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
  public final ImageView posterImage;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView ratingText;

  @Bindable
  public MovieBean movie;

  public MovieItemBinding(Object _bindingComponent, View _root,
      ImageView posterImage, ImageView favoriteIcon, TextView titleText, TextView ratingText) {
    super(_bindingComponent, _root, 0);
    this.posterImage = posterImage;
    this.favoriteIcon = favoriteIcon;
    this.titleText = titleText;
    this.ratingText = ratingText;
  }

  /**
   * Annotated to accept null, so a null movie is a legal value for the subclass to bind.
   */
  public abstract void setMovie(@Nullable MovieBean movie);
}

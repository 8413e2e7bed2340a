/*
 * Exposes the views of a rating detail layout and a bindable DetailViewModel to a subclass, which
 * implements setViewModel and does the binding. The 2 passed to the parent reserves two observable
 * registration slots for that subclass.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.movie.viewmodel2.DetailViewModel;

public abstract class RatingDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView countView;

  @NonNull
  public final View footer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public DetailViewModel viewModel;

  /**
   * The views arrive in a different order from the field declarations, so callers must pass rating
   * bar, list, count, price, name, description and then footer.
   */
  public RatingDetailBinding(Object _bindingComponent, View _root,
      RatingBar ratingBar, RecyclerView recyclerView, TextView countView, TextView priceView,
      TextView nameView, TextView descriptionView, View footer) {
    super(_bindingComponent, _root, 2);
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.countView = countView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.descriptionView = descriptionView;
    this.footer = footer;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}

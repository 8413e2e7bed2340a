/*
 * Base binding that holds no views, only a bindable TopicAdapter and a list of MovieBean. Each has
 * an abstract setter left to a subclass, and no LiveData slots are reserved.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.home.adapter.TopicAdapter;
import com.common.bean.MovieBean;

import java.util.List;

public abstract class MovieListBinding extends ViewDataBinding {
  @Bindable
  public TopicAdapter adapter;

  @Bindable
  public List<MovieBean> movies;

  public MovieListBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setAdapter(@Nullable TopicAdapter adapter);

  public abstract void setMovies(@Nullable List<MovieBean> movies);
}

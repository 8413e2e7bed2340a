/*
 * Base binding with no view fields that carries a bindable genre list and a GenreHotTextAdapter;
 * subclasses implement the two setters.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.home.adapter.GenreHotTextAdapter;
import com.common.bean.GenreBean;

import java.util.List;

public abstract class GenreFilterBinding extends ViewDataBinding {
  @Bindable
  public GenreHotTextAdapter mAdapter;

  @Bindable
  public List<GenreBean> mGenres;

  public GenreFilterBinding(Object _bindingComponent, View _root) {
    // Zero observed-field slots, so no value is watched for changes.
    super(_bindingComponent, _root, 0);
  }

  public abstract void setAdapter(@Nullable GenreHotTextAdapter adapter);

  public abstract void setGenres(@Nullable List<GenreBean> genres);
}

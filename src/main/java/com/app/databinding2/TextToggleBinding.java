/*
 * Declares a title and a checked state as bindable values for a toggle row that exposes no views;
 * the subclass setters store each value and request a rebind.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextToggleBinding extends ViewDataBinding {
  @Bindable
  public String title;

  @Bindable
  public Boolean checked;

  public TextToggleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setChecked(
      @Nullable Boolean checked);

  public abstract void setTitle(
      @Nullable String title);
}

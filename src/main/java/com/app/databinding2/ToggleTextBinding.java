/*
 * Declares bindable title and checked values for a toggle row with a text and an icon; the
 * subclass setters store each one, raise its dirty bit and trigger a rebind.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding extends ViewDataBinding {
  @Bindable
  public String title;

  @Bindable
  public Boolean checked;

  public ToggleTextBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setChecked(
      @Nullable Boolean checked);

  public abstract void setTitle(
      @Nullable String title);
}

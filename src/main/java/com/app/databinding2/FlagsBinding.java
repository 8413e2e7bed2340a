/*
 * Base binding that holds no views, only four bindable values: loading, empty, error and a
 * message. Their setters are left abstract for a subclass to implement.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagsBinding extends ViewDataBinding {
  @Bindable
  public Boolean loading;

  @Bindable
  public Boolean empty;

  @Bindable
  public Boolean error;

  @Bindable
  public String message;

  public FlagsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Boxed Boolean, so null is accepted as well as true and false.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setError(@Nullable Boolean error);

  public abstract void setMessage(@Nullable String message);
}

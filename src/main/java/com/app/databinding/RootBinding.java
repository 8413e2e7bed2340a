/*
 * Base binding for a layout with no named views, no variables and no observed fields.
 */
package com.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {
  public RootBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}

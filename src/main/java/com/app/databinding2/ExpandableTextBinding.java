/*
 * Holds the label TextView of an expandable text layout and a bindable mExpanded flag; the 0
 * passed to the parent reserves no observable slots.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  public Boolean mExpanded;

  public ExpandableTextBinding(Object _bindingComponent, View _root,
      TextView label) {
    super(_bindingComponent, _root, 0);
    this.label = label;
  }
}

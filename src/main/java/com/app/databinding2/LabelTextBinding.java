/*
 * Exposes the single label TextView of its layout, and passes 0 to the superclass because no
 * fields are observed.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView label;

   public LabelTextBinding(Object bindingComponent, View root, TextView label) {
      super(bindingComponent, root, 0);
      this.label = label;
   }
}

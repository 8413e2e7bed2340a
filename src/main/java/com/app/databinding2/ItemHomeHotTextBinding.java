/*
 * Exposes the single TextView of its layout, and passes 0 to the superclass because no fields are
 * observed.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeHotTextBinding extends ViewDataBinding {
   @NonNull
   public final TextView textView;

   public ItemHomeHotTextBinding(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, 0);
      this.textView = textView;
   }
}

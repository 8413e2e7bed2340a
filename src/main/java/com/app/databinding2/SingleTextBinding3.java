package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Single TextView binding; 0 observed fields.
 */
public abstract class SingleTextBinding3 extends ViewDataBinding {
   @NonNull
   public final TextView textView;

   public SingleTextBinding3(Object bindingComponent, View root, TextView textView) {
      super(bindingComponent, root, 0);
      this.textView = textView;
   }
}

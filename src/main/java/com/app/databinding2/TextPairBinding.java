/*
 * Holds references to a title and a content text view for a layout with no bindable variables; a
 * subclass supplies both views.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  public TextPairBinding(Object _bindingComponent, View _root,
      TextView titleText, TextView contentText) {
    // No observable fields.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.contentText = contentText;
  }
}

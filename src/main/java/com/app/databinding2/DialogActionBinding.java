/*
 * Holds an image, a linear layout and a text view from a dialog action layout, plus a bindable
 * label string and dialog that a subclass reads when it rebinds.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.GoogleCastDialog;

public abstract class DialogActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @Bindable
  public String mLabel;

  @Bindable
  public GoogleCastDialog mDialog;

  public DialogActionBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout linearLayout, TextView textView) {
    // Zero observed-field slots: neither variable is watched for changes.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }
}

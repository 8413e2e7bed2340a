/*
 * Exposes the input, clear and back buttons, progress bar, title and divider of a dialog layout,
 * together with a bindable SendEmailCodeDialog reference for the subclass that binds them.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.SendEmailCodeDialog;

public abstract class SearchDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText input;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleView;

  @Bindable
  public SendEmailCodeDialog mDialog;

  /**
   * Reserves one observable slot in the parent; the parameters run input, clear, back, progress,
   * title and divider, which differs from the field order.
   */
  public SearchDialogBinding(Object _bindingComponent, View _root,
      EditText input, ImageView clearButton, ImageView backButton, ProgressBar progressBar,
      TextView titleView, View divider) {
    super(_bindingComponent, _root, 1);
    this.input = input;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.divider = divider;
  }
}

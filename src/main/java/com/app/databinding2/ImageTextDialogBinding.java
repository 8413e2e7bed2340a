/*
 * Declares the views of an image-and-text dialog: two images, a title, a subtitle and a divider.
 * It also holds the bindable mDialog and mText fields that a subclass sets through setVariable and
 * reads during binding and clicks. Passing 0 to the superclass means no observable fields are
 * tracked.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.GoogleCastDialog;

public abstract class ImageTextDialogBinding extends ViewDataBinding {
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView leftImage;
   @Bindable
   public GoogleCastDialog mDialog;
   @Bindable
   public String mText;
   @NonNull
   public final ImageView rightImage;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView titleText;

   public ImageTextDialogBinding(Object bindingComponent, View root, ImageView leftImage, ImageView rightImage,
         TextView titleText, TextView subtitleText, View divider) {
      super(bindingComponent, root, 0);
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.divider = divider;
   }
}

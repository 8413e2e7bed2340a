/*
 * Binds a dialog layout made of two images, a title and a subtitle to a GoogleCastDialog and a
 * title string. setVariable stores either value, sets its dirty bit and requests a rebind.
 * executeBindings clears the bits under a lock and applies only what changed: the three click
 * listeners after invalidateAll, and the title text when the string changes. Each listener is a
 * ClickCallback carrying an id that leads back into onItemClick, which forwards to whatever dialog
 * is set at the moment of the click.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.app.dialog.GoogleCastDialog;
import com.b.generated.callback.ClickCallback;

public final class DialogGoogleCastBindingImpl extends ImageTextDialogBinding implements ClickCallback.ClickHandler {
   @Nullable
   public final ClickCallback mboundView11;
   @Nullable
   public final ClickCallback mboundView21;
   @Nullable
   public final ClickCallback mboundView3;
   /**
    * Dirty bits: 1 is the dialog, 2 is the text and 4 is a full rebind. The field starts at -1
    * (all bits set), but the constructor's invalidateAll replaces that with 4.
    */
   public long mDirtyFlags = -1L;
   @Nullable
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      // Views that have no binding expression are located by id into slots 5 to 7 of the array
      // built by mapBindings. Slot 7 becomes the divider.
      sViewIds.put(R.id.imageView21, 5);
      sViewIds.put(R.id.textView11, 6);
      sViewIds.put(R.id.view4, 7);
   }

   public DialogGoogleCastBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // 8 is the size of the bindings array: slot 0 is the root, slots 1 to 4 are tagged views,
      // and slots 5 to 7 come from sViewIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewIds));
   }

   private DialogGoogleCastBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // The superclass takes its views in slot order 2, 3, 1, 4, 7, which maps to left image,
      // right image, title, subtitle and divider. The layout must keep these slot assignments.
      super(component, view, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1],
            (TextView) bindings[4], (View) bindings[7]);
      // Clearing each tag removes the marker mapBindings used to find the view, so the view's tag
      // is free for other use.
      this.leftImage.setTag(null);
      this.rightImage.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      this.setRootTag(view);
      // Ids 1, 2 and 3 are the values onItemClick receives. executeBindings attaches them to the
      // left image, the right image and the subtitle in that order.
      this.mboundView21 = new ClickCallback(this, 1);
      this.mboundView3 = new ClickCallback(this, 2);
      this.mboundView11 = new ClickCallback(this, 3);
      // Setting bit 4 ensures the first executeBindings attaches the click listeners even if no
      // variable is set.
      this.invalidateAll();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // Id 1 calls dismissIfAllowed, and ids 2 and 3 both call onCancelClick. mDialog is read when
      // the click happens, so a dialog set later is still reached without rebinding, and a null
      // dialog makes the click do nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               GoogleCastDialog dialog = this.mDialog;
               if (dialog != null) {
                  dialog.onCancelClick();
               }
            }
         } else {
            GoogleCastDialog dialog = this.mDialog;
            if (dialog != null) {
               dialog.onCancelClick();
            }
         }
      } else {
         GoogleCastDialog dialog = this.mDialog;
         if (dialog != null) {
            dialog.dismissIfAllowed();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      String text = this.mText;
      // 6 is bits 2 and 4, so the title updates on a text change or a full rebind. For example,
      // dirtyFlags 1 (only the dialog changed) gives 0 here, and nothing is rebound.
      long textFlags = 6L & dirtyFlags;
      // Only the full-rebind bit attaches listeners, so they are set once rather than on every
      // text change.
      if ((dirtyFlags & 4L) != 0L) {
         BindingAdapters.setOnClick(this.leftImage, 0, this.mboundView21);
         BindingAdapters.setOnClick(this.rightImage, 0, this.mboundView3);
         BindingAdapters.setOnClick(this.subtitleText, 0, this.mboundView11);
      }
      if (textFlags != 0L) {
         TextViewBindingAdapter.setText(this.titleText, text);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The layout observes no fields, so outside changes never mark this binding dirty.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // 16 is the dialog variable id and 12 is the text id. Any other id returns false so the
      // caller knows the variable was not accepted.
      if (16 == variableId) {
         this.mDialog = (GoogleCastDialog) variable;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         notifyPropertyChanged(16);
         super.requestRebind();
      } else {
         if (12 != variableId) {
            return false;
         }
         this.mText = (String) variable;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         notifyPropertyChanged(12);
         super.requestRebind();
      }
      return true;
   }
}

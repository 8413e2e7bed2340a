/*
 * Binds the ad card layout, which has no variables or expressions. It only maps views and tracks
 * one dirty bit, so executeBindings just clears the flag and setVariable accepts any id without
 * storing anything.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.common.ad.adview.HomeBannerNativeAdView;

public final class ItemMovieBannerAdBindingImpl extends ItemMovieBannerAdBinding {
   public long mDirtyFlags = -1L;
   @Nullable
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      // The ad view has no expression and is found by id into slot 1. The card is the root at slot
      // 0.
      sViewIds.put(R.id.adView, 1);
   }

   public ItemMovieBannerAdBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // 2 slots: slot 0 is the card, which is also the root, and slot 1 is the ad view.
      this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, sViewIds));
   }

   private ItemMovieBannerAdBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (HomeBannerNativeAdView) bindings[1], (CardView) bindings[0]);
      this.cardView.setTag(null);
      this.setRootTag(view);
      // Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for every id even though nothing is stored, so callers never see a variable
      // rejected.
      return true;
   }
}

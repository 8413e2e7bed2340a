/*
 * Declares a card that holds a native ad view, and offers an inflate helper for the
 * item_movie_banner_ad layout. No fields are observed, so 0 is passed to the superclass.
 */
package com.app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.ad.adview.HomeBannerNativeAdView;

public abstract class ItemMovieBannerAdBinding extends ViewDataBinding {
   public static final int DEFAULT_MODE = 0;
   @NonNull
   public final HomeBannerNativeAdView adView;
   @NonNull
   public final CardView cardView;

   public ItemMovieBannerAdBinding(Object bindingComponent, View root, HomeBannerNativeAdView adView, CardView cardView) {
      super(bindingComponent, root, 0);
      this.adView = adView;
      this.cardView = cardView;
   }

    /**
     * DataBindingUtil's generic return supplies the cast to this type. attachToRoot decides
     * whether the inflated view is added to root.
     */
    public static ItemMovieBannerAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.app.R.layout.item_movie_banner_ad, root, attachToRoot);
    }
}

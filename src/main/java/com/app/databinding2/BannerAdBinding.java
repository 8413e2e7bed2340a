/*
 * Typed holder for a layout whose only bound view is a banner ad view; a concrete subclass
 * supplies that view.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.ad.adview.BannerAdView;

public abstract class BannerAdBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdView bannerAdView;

  public BannerAdBinding(Object _bindingComponent, View _root,
      BannerAdView bannerAdView) {
    // Zero observable local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.bannerAdView = bannerAdView;
  }
}

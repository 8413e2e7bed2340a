/*
 * Holds the ListHorizontalNativeAdView of a native ad layout for subclasses; the 0 passed to the
 * parent reserves no observable slots.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.ad.adview.ListHorizontalNativeAdView;

public abstract class NativeAdBinding extends ViewDataBinding {
  @NonNull
  public final ListHorizontalNativeAdView adView;

  public NativeAdBinding(Object _bindingComponent, View _root,
      ListHorizontalNativeAdView adView) {
    super(_bindingComponent, _root, 0);
    this.adView = adView;
  }
}

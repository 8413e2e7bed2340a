/*
 * Holds the vertical native-ad view of a layout as a final field and registers no observed fields
 * with ViewDataBinding (count 0).
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.ad.adview.ListVerticalNativeAdView;

public abstract class VerticalAdBinding extends ViewDataBinding {
  @NonNull
  public final ListVerticalNativeAdView verticalAdView;

  public VerticalAdBinding(Object _bindingComponent, View _root,
      ListVerticalNativeAdView verticalAdView) {
    super(_bindingComponent, _root, 0);
    this.verticalAdView = verticalAdView;
  }
}

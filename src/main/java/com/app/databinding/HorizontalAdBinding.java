/*
 * Holds the single native-ad view of a layout as a final field and passes the binding component
 * and root to ViewDataBinding with no observed fields (count 0).
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.ui.ListHorizontalAdmobNativeAdView;

public abstract class HorizontalAdBinding extends ViewDataBinding {
  @NonNull
  public final ListHorizontalAdmobNativeAdView horizontalAdView;

  public HorizontalAdBinding(Object _bindingComponent, View _root,
      ListHorizontalAdmobNativeAdView horizontalAdView) {
    super(_bindingComponent, _root, 0);
    this.horizontalAdView = horizontalAdView;
  }
}

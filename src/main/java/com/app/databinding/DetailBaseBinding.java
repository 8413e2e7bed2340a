/*
 * Abstract binding base for a movie detail screen. It holds fixed references to the ad banner, app
 * bar, cover image, refresh layout and two text views, plus a bindable activity variable. A
 * concrete subclass reads that variable and supplies every view from its mapped bindings array.
 */
package com.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.ADetailActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class DetailBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ADetailActivity mActivity;

  public DetailBaseBinding(Object _bindingComponent, View _root, AdView adView,
      AppBarLayout appBarLayout, ImageView imageView, SwipeRefreshLayout refreshLayout,
      TextView titleText, TextView subtitleText) {
    // The 3 reserves three observed local-field slots; DetailBinding registers its loading-state,
    // VIP-status and movie LiveData in slots 0 to 2.
    super(_bindingComponent, _root, 3);
    this.adView = adView;
    this.appBarLayout = appBarLayout;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

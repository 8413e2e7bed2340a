package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.common.ad.adview.ListVerticalNativeAdView;

/**
 * Abstract binding that only holds the list native ad view of its layout. Zero observable fields
 * are passed to the superclass, so nothing is watched.
 */
public abstract class ItemMovieVerticalAdBinding extends ViewDataBinding {

    @NonNull
    public final ListVerticalNativeAdView adView;

    public ItemMovieVerticalAdBinding(Object _bindingComponent, View _root,
        ListVerticalNativeAdView adView) {
        super(_bindingComponent, _root, 0);
        this.adView = adView;
    }
}

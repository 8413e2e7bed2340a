/*
 * Abstract binding that only holds the Banner view of its layout; the zero passed to the
 * superclass means no observable fields are tracked.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    public BannerBinding(Object _bindingComponent, View _root, Banner banner) {
        super(_bindingComponent, _root, 0);
        this.banner = banner;
    }
}

// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads is not served): the root of the
// native ad layout, a plain container holding its NativeAd; destroy empties it and destroys the ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd ad;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd ad) {
        this.ad = ad;
    }

    public void destroy() {
        if (ad != null) ad.destroy();
        removeAllViews();
    }
}

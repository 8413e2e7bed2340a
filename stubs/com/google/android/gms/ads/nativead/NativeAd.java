// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served): the assets of a
// placeholder native ad, marked as an ad; destroy releases it.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    private boolean destroyed;

    public String getHeadline() { return destroyed ? null : "Ad"; }

    public String getAdvertiser() { return destroyed ? null : "Advertiser"; }

    public String getCallToAction() { return destroyed ? null : "Open"; }

    public void destroy() { destroyed = true; }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}

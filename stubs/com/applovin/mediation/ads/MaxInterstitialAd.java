// Stand-in for AppLovin MAX's MaxInterstitialAd (the SDK is not served); see MaxFullscreenAd.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, "INTER", activity);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}

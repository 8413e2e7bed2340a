// Stand-in for AppLovin MAX's MaxNativeAdLoader (the SDK is not served): loads a placeholder into
// the given view at once and reports loaded, load failed and clicked (until the ad is destroyed).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.standin.AdPlaceholder;
import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private final Set<MaxAd> live = new HashSet<>();
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(MaxNativeAdView view) {
        AdPlaceholder.post(() -> {
            if (destroyed || listener == null) return;
            int error = AdPlaceholder.loadError(context, adUnitId);
            if (error != 0) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(error, AdPlaceholder.message(error)));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, "NATIVE");
            live.add(ad);
            view.render(() -> {
                if (live.contains(ad)) listener.onNativeAdClicked(ad);
            });
            listener.onNativeAdLoaded(view, ad);
        });
    }

    public void destroy(MaxAd ad) {
        live.remove(ad);
    }

    public void destroy() {
        destroyed = true;
        live.clear();
    }
}

// Part of the AppLovin MAX stand-in (the SDK is not served; no such class in it): what
// MaxInterstitialAd and MaxRewardedAd share. A load readies a placeholder at once; a show puts
// it over the SDK's current activity in a Dialog and reports displayed, clicked and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.standin.AdPlaceholder;
import java.lang.ref.WeakReference;

public abstract class MaxFullscreenAd {
    private static WeakReference<Activity> current = new WeakReference<>(null);
    private final String adUnitId, format;
    MaxAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    MaxFullscreenAd(String adUnitId, String format, Activity activity) {
        this.adUnitId = adUnitId;
        this.format = format;
        track(activity);
    }

    /** The activity that full-screen ads show on from now on. */
    static void track(Activity activity) {
        if (activity != null) current = new WeakReference<>(activity);
    }

    public boolean isReady() {
        return ad != null && !destroyed;
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (destroyed || listener == null) return;
            int error = AdPlaceholder.loadError(current.get(), adUnitId);
            if (error != 0) {
                listener.onAdLoadFailed(adUnitId, new MaxError(error, AdPlaceholder.message(error)));
            } else {
                ad = new MaxAd(adUnitId, format);
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        AdPlaceholder.post(() -> {
            MaxAd shown = ad;
            if (listener == null) return;
            if (!isReady()) {
                listener.onAdDisplayFailed(shown, new MaxError(-24, "Ad not ready"));
            } else if (!AdPlaceholder.show(current.get(), () -> listener.onAdClicked(shown),
                    () -> { closed(shown); listener.onAdHidden(shown); })) {
                listener.onAdDisplayFailed(shown, new MaxError(-23, "No activity to show the ad on"));
            } else {
                ad = null;
                listener.onAdDisplayed(shown);
                displayed(shown);
            }
        });
    }

    void displayed(MaxAd ad) {
    }

    void closed(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        ad = null;
    }
}

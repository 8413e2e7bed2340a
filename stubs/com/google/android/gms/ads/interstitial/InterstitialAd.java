// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served): load readies a
// placeholder at once; show puts it over the activity in a Dialog, once, and reports shown,
// failed to show and dismissed to the FullScreenContentCallback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.standin.AdPlaceholder;

public final class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdPlaceholder.post(() -> {
            int error = AdPlaceholder.loadError(context, adUnitId);
            if (error != 0) loadCallback.onAdFailedToLoad(new LoadAdError(error, AdPlaceholder.message(error), AdError.DOMAIN));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() { };
        if (shown || !AdPlaceholder.show(activity, null, cb::onAdDismissedFullScreenContent)) {
            cb.onAdFailedToShowFullScreenContent(new AdError(shown ? 3 : 4,
                    shown ? "The ad has already been shown" : "No activity to show the ad on", AdError.DOMAIN));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
    }
}

// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not served): as InterstitialAd;
// closing the shown placeholder counts as watched, so the reward listener runs before dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.standin.AdPlaceholder;

public final class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdPlaceholder.post(() -> {
            int error = AdPlaceholder.loadError(context, adUnitId);
            if (error != 0) loadCallback.onAdFailedToLoad(new LoadAdError(error, AdPlaceholder.message(error), AdError.DOMAIN));
            else loadCallback.onAdLoaded(new RewardedAd());
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback cb = callback != null ? callback : new FullScreenContentCallback() { };
        if (shown || !AdPlaceholder.show(activity, null, () -> {
            rewardListener.onUserEarnedReward();
            cb.onAdDismissedFullScreenContent();
        })) {
            cb.onAdFailedToShowFullScreenContent(new AdError(shown ? 3 : 4,
                    shown ? "The ad has already been shown" : "No activity to show the ad on", AdError.DOMAIN));
            return;
        }
        shown = true;
        cb.onAdShowedFullScreenContent();
    }
}

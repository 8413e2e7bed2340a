// Stand-in for Google Mobile Ads' AdLoader (play-services-ads is not served): loadAd readies one
// placeholder native ad at once (online) for the forNativeAd listener, or reports the failure to
// the AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.standin.AdPlaceholder;

public final class AdLoader {
    private final Builder b;

    private AdLoader(Builder b) {
        this.b = b;
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.post(() -> {
            int error = AdPlaceholder.loadError(b.context, b.adUnitId);
            if (error != 0) {
                if (b.listener != null) b.listener.onAdFailedToLoad(new LoadAdError(error, AdPlaceholder.message(error), AdError.DOMAIN));
                return;
            }
            if (b.nativeListener != null) b.nativeListener.onNativeAdLoaded(new NativeAd());
            if (b.listener != null) b.listener.onAdLoaded();
        });
    }

    public static final class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener l) {
            nativeListener = l;
            return this;
        }

        public Builder withAdListener(AdListener l) {
            listener = l;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

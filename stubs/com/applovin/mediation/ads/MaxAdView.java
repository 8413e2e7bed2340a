// Stand-in for AppLovin MAX's MaxAdView (the SDK is not served): a banner or MREC that loads a
// placeholder marked "Ad" at once and reports loaded, load failed and clicked.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.standin.AdPlaceholder;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** The placeholder never refreshes by itself: there is nothing to stop. */
    public void stopAutoRefresh() {
    }

    public void loadAd() {
        AdPlaceholder.post(() -> {
            if (destroyed || listener == null) return;
            int error = AdPlaceholder.loadError(getContext(), adUnitId);
            if (error != 0) {
                listener.onAdLoadFailed(adUnitId, new MaxError(error, AdPlaceholder.message(error)));
                return;
            }
            MaxAd ad = new MaxAd(adUnitId, format.name());
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), () -> listener.onAdClicked(ad)),
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            listener.onAdLoaded(ad);
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

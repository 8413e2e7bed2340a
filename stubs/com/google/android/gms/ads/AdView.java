// Stand-in for Google Mobile Ads' AdView (play-services-ads is not served): a banner that shows a
// placeholder marked "Ad" once loaded (online), until destroyed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.standin.AdPlaceholder;

public class AdView extends FrameLayout {
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        AdPlaceholder.post(() -> {
            if (destroyed || !AdPlaceholder.online(getContext())) return;
            removeAllViews();
            addView(AdPlaceholder.view(getContext(), null));
        });
    }

    /** The placeholder does not refresh, so pausing and resuming have nothing to stop or restart. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

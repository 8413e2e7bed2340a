// Stand-in for AppLovin MAX's MaxNativeAdView (the SDK is not served): the app's native ad layout,
// which a loaded placeholder fills (title "Ad", media a solid "Ad" view).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.standin.AdPlaceholder;

public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutId, this, true);
    }

    void render(Runnable onClick) {
        setText(binder.titleId, "Ad");
        setText(binder.advertiserId, "Placeholder");
        setText(binder.callToActionId, "Open");
        View media = findViewById(binder.mediaId);
        if (media instanceof ViewGroup) {
            ((ViewGroup) media).removeAllViews();
            ((ViewGroup) media).addView(AdPlaceholder.view(getContext(), null));
        }
        setOnClickListener(v -> onClick.run());
        View cta = findViewById(binder.callToActionId);
        if (cta != null) cta.setOnClickListener(v -> onClick.run());
    }

    private void setText(int id, String text) {
        View v = findViewById(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
    }
}

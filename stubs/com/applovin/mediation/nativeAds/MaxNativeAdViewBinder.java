// Stand-in for AppLovin MAX's MaxNativeAdViewBinder (the SDK is not served): the app's native ad
// layout and the ids of its parts that a loaded ad fills.
package com.applovin.mediation.nativeAds;

public final class MaxNativeAdViewBinder {
    final int layoutId;
    int titleId, advertiserId, mediaId, callToActionId;

    private MaxNativeAdViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static final class Builder {
        private final MaxNativeAdViewBinder binder;

        public Builder(int layoutId) {
            binder = new MaxNativeAdViewBinder(layoutId);
        }

        public Builder setTitleTextViewId(int id) { binder.titleId = id; return this; }

        public Builder setAdvertiserTextViewId(int id) { binder.advertiserId = id; return this; }

        public Builder setMediaContentViewGroupId(int id) { binder.mediaId = id; return this; }

        /** The placeholder has no ad-choices icon to put there. */
        public Builder setOptionsContentViewGroupId(int id) { return this; }

        public Builder setCallToActionButtonId(int id) { binder.callToActionId = id; return this; }

        public MaxNativeAdViewBinder build() { return binder; }
    }
}

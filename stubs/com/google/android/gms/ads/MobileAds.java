// Stand-in for Google Mobile Ads' MobileAds (play-services-ads is not served). The placeholder ads
// need no start-up; the configuration is kept for the process.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static RequestConfiguration configuration;

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}

// Stand-in for AppLovin's AppLovinPrivacySettings (the SDK is not served): the consent flags,
// kept for the process.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent, doNotSell, ageRestrictedUser;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }

    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }

    public static void setIsAgeRestrictedUser(boolean value, Context context) { ageRestrictedUser = value; }
}

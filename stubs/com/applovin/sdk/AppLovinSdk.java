// Stand-in for AppLovin's AppLovinSdk (the SDK is not served): one instance holding its settings,
// mediation provider and user id; initializeSdk reports back on the main looper.
package com.applovin.sdk;

import android.content.Context;
import com.standin.AdPlaceholder;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private volatile boolean initialized;
    private String mediationProvider, userIdentifier;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public boolean isInitialized() { return initialized; }

    public AppLovinSdkSettings getSettings() { return settings; }

    public String getMediationProvider() { return mediationProvider; }

    public void setMediationProvider(String provider) { mediationProvider = provider; }

    public void setUserIdentifier(String userId) { userIdentifier = userId; }

    public void initializeSdk(SdkInitializationListener listener) {
        AdPlaceholder.post(() -> {
            initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration());
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}

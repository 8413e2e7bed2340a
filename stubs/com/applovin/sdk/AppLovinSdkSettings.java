// Stand-in for AppLovin's AppLovinSdkSettings (the SDK is not served): the settings the app sets.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    private boolean verboseLogging, muted;
    private List<String> initializationAdUnitIds = new ArrayList<>();

    public boolean isVerboseLogging() { return verboseLogging; }

    public void setVerboseLogging(boolean verbose) { verboseLogging = verbose; }

    public boolean isMuted() { return muted; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public void setInitializationAdUnitIds(List<String> ids) { initializationAdUnitIds = new ArrayList<>(ids); }
}

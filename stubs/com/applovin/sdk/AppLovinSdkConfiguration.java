// Stand-in for AppLovin's AppLovinSdkConfiguration (the SDK is not served): what initializeSdk
// hands its listener; the placeholder SDK has no server configuration to carry.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}

// Stand-in for AppLovin MAX's MaxAdFormat (the SDK is not served): the ad-view formats the app uses.
package com.applovin.mediation;

public enum MaxAdFormat { BANNER, MREC }

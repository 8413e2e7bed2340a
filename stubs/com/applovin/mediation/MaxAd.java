// Stand-in for AppLovin MAX's MaxAd (the SDK is not served): one loaded placeholder ad.
package com.applovin.mediation;

public final class MaxAd {
    private final String adUnitId, format;

    public MaxAd(String adUnitId, String format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    @Override
    public String toString() {
        return "MaxAd{format=" + format + ", adUnitId=" + adUnitId + ", network=placeholder}";
    }
}

// Stand-in for Google Mobile Ads' RequestConfiguration (play-services-ads is not served): the
// default configuration, which is all the app builds.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    private RequestConfiguration() {
    }

    public static final class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}

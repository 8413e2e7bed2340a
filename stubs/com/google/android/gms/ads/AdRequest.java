// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served): a request with no
// targeting, which is all the app builds.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

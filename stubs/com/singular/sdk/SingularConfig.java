// Stand-in for Singular's SingularConfig (singular_sdk is not served): the settings Singular.init
// takes.
package com.singular.sdk;

public final class SingularConfig {
    final String apiKey, secret;
    boolean oaidCollection, limitDataSharing;
    String customUserId;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withOAIDCollection() { oaidCollection = true; return this; }

    public SingularConfig withLimitDataSharing(boolean limit) { limitDataSharing = limit; return this; }

    public SingularConfig withCustomUserId(String userId) { customUserId = userId; return this; }
}

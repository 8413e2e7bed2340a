// Stand-in for Singular (singular_sdk is not served): init, user ids, push token, consent and
// events are kept in memory and sent nowhere. As with the SDK, events before init are dropped.
package com.singular.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class Singular {
    static SingularConfig config;
    static String customUserId, fcmToken;
    static boolean trackingOptIn;
    /** Each recorded event as "name args". */
    static final List<String> events = new ArrayList<>();

    private Singular() {
    }

    public static synchronized void init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        customUserId = singularConfig.customUserId;
    }

    public static synchronized void trackingOptIn() { trackingOptIn = true; }

    public static synchronized void setCustomUserId(String userId) { customUserId = userId; }

    public static synchronized void unsetCustomUserId() { customUserId = null; }

    public static synchronized void setFCMDeviceToken(String token) { fcmToken = token; }

    public static void eventJSON(String name, JSONObject args) {
        record(name, String.valueOf(args));
    }

    public static void revenue(String currency, float amount, Object purchase) {
        record("__iap__", currency + " " + amount);
    }

    private static synchronized void record(String name, String args) {
        if (config != null) events.add(name + " " + args);
    }
}

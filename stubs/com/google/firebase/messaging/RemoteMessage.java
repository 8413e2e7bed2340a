// Stand-in for firebase-messaging's RemoteMessage (no version is served): a push message read from
// the intent extras it came in: "message_type", the "gcm.notification.*" fields and the data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    /** The data pairs: every string extra that is not a message or notification field. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("gcm.") && !key.startsWith("google.")
                    && !key.equals("message_type") && !key.equals("from")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION)) return new Notification(bundle);
        }
        return null;
    }

    public static final class Notification {
        private final String title, body, image;

        Notification(Bundle bundle) {
            title = bundle.getString(NOTIFICATION + "title");
            body = bundle.getString(NOTIFICATION + "body");
            image = bundle.getString(NOTIFICATION + "image");
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }

        public Uri getImageUrl() { return image == null ? null : Uri.parse(image); }
    }
}

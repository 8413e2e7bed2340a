// Stand-in for firebase-messaging's FirebaseMessaging (no version is served): the install's token,
// made once per process, and the topics it is subscribed to, kept in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new HashSet<>();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = UUID.randomUUID().toString();
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        return topic(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return topic(topic, false);
    }

    private synchronized Task<Void> topic(String topic, boolean subscribe) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        if (subscribe) topics.add(topic);
        else topics.remove(topic);
        return Tasks.forResult(null);
    }
}

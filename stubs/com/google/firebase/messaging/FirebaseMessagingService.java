// Stand-in for firebase-messaging's FirebaseMessagingService (no version is served): a started
// service that hands each intent to handleIntent, which calls the callback its action and
// "message_type" name: NEW_TOKEN gives onNewToken("token"); deleted_messages, send_event and
// send_error give onDeletedMessages, onMessageSent and onSendError; anything else a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) handleIntent(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String type = extras.getString("message_type");
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) onNewToken(extras.getString("token"));
        else if ("deleted_messages".equals(type)) onDeletedMessages();
        else if ("send_event".equals(type)) onMessageSent(extras.getString("message_id"));
        else if ("send_error".equals(type)) {
            onSendError(extras.getString("message_id"), new Exception(extras.getString("error")));
        } else onMessageReceived(new RemoteMessage(extras));
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}

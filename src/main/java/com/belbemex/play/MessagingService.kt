/*
 * Firebase messaging service that reacts to pushes and token changes. handleIntent runs for
 * incoming intents: it logs the receipt, and msg_type 1 triggers a config refresh.
 * onMessageReceived posts a local notification only while isFetchingData is true. It copies the
 * push data into a MainActivity intent, so a tap reaches the openType routing. New tokens go to
 * Singular, FirebaseMessageUtil.pushToken and an upload call.
 */
package com.belbemex.play

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.apkfuns.logutils.LogUtils
import com.app.NotificationUtil
import com.common.App
import com.common.EventUtil
import com.common.FirebaseMessageUtil
import com.common.GlobalViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.key.R
import com.singular.sdk.Singular
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MessagingService : FirebaseMessagingService() {


    /**
     * Calling super first keeps the default handling, including dispatch to onMessageReceived.
     */
    override fun handleIntent(intent: Intent) {
        super.handleIntent(intent)
        LogUtils.i("handleIntent intent = $intent\nintent extras = ${intent.extras}")

        // Intents without extras are neither logged nor checked for msg_type.
        val bundle = intent.extras ?: return

        EventUtil.logFirebaseMessage("receive", bundle)

        // 嘗試將 msg_type 解析為 Int，如果失敗則嘗試直接獲取 Int
        val msgType = bundle.getString("msg_type")?.toIntOrNull() ?: bundle.getInt("msg_type", -1)

        when (msgType) {
            //更新 config
            1 -> GlobalViewModel.sharedInstance.refreshWithCallback(null)
        }
    }

    override fun onDeletedMessages() {
        LogUtils.i("onDeletedMessages")
        EventUtil.logFirebaseMessage("remove", null)
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        LogUtils.i("onMessageReceived,message = $msg\nmessage notification = ${msg.notification}\nmessage data = ${msg.data}\nmessage type = ${msg.messageType}")


        //開啟提醒視窗
        if (GlobalViewModel.sharedInstance.isFetchingData.value == true) {
            msg.notification?.let {
                val data = msg.data
                val app = App.INSTANCE
                // On the plain path the count is incremented by notify, so the next notification
                // gets a different request code and its own PendingIntent extras.
                val requestCode = NotificationUtil.notificationCount

                // 點擊通知時帶著推播資料開啟 MainActivity
                val intent = Intent(App.INSTANCE, MainActivity::class.java)
                for ((key, value) in data) {
                    intent.putExtra(key, value)
                }
                // FLAG_IMMUTABLE is used on API 23 and above, FLAG_UPDATE_CURRENT below.
                val pendingIntent = PendingIntent.getActivity(
                    app, requestCode, intent,
                    if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                )

                val title = it.title
                val message = it.body
                val imageUrl = it.imageUrl?.toString()

                val builder = NotificationCompat.Builder(App.INSTANCE, NotificationUtil.CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.img_notification)
                if (pendingIntent != null) {
                    builder.setContentIntent(pendingIntent)
                }

                if (!imageUrl.isNullOrBlank()) {
                    // This coroutine runs in GlobalScope, not a service scope, and posting is left
                    // to NotificationUtil.
                    GlobalScope.launch {
                        NotificationUtil.showVideoNotification(imageUrl, builder)
                    }
                } else {
                    // The pre-increment makes the notification id the old count plus one and
                    // stores it as the new count.
                    NotificationUtil.notificationManager.notify(++NotificationUtil.notificationCount, builder.build())
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        Singular.setFCMDeviceToken(token)
        FirebaseMessageUtil.pushToken.value = token
        FirebaseMessageUtil.uploadPushToken()

        LogUtils.i("onNewToken token = $token")
    }

    /**
     * Called when a message is sent
     *
     * @param msgId message id
     */
    override fun onMessageSent(msgId: String) {
        LogUtils.i("onMessageSent msgId = $msgId")
    }

    /**
     * Called when an error occurs
     *
     * @param msgId message id
     * @param exception exception
     */
    override fun onSendError(msgId: String, exception: Exception) {
        LogUtils.i("onSendError\nmsgId = $msgId\nexception = $exception")
    }
}

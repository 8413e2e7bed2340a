/*
 * Fetches the push token into pushToken, keeps topic subscriptions in line with a flag, and sends
 * the token to the backend for a signed-in user. The token fetch is asynchronous, so
 * uploadPushToken sends nothing until pushToken holds a non-blank value.
 */
package com.common

import androidx.lifecycle.MutableLiveData
import com.apkfuns.logutils.LogUtils
import com.common.net.Repository
import com.common.net.SavePushTokenCoroutine
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FirebaseMessageUtil {
    val pushToken = MutableLiveData<String>()

    fun subscribeTopics(isAdmob: Boolean) {
        Firebase.messaging.token.addOnCompleteListener {
            if (it.isSuccessful) {
                pushToken.value = it.result
            }
        }
        // The "Test" subscription happens on every call, regardless of the flag.
        Firebase.messaging.subscribeToTopic("Test").addOnCompleteListener {
            LogUtils.i(it.isSuccessful)
        }
        // The "Video" topic follows the flag: true subscribes, false unsubscribes.
        if (isAdmob) {
            Firebase.messaging.subscribeToTopic("Video").addOnCompleteListener {
                LogUtils.i(it.isSuccessful)
            }
        } else {
            Firebase.messaging.unsubscribeFromTopic("Video").addOnCompleteListener {
                LogUtils.i(it.isSuccessful)
            }
        }
    }

    fun uploadPushToken() {
        val token = GlobalViewModel.getInstance().userInfo.value?.token
        // Both a non-blank user token and a non-blank push token are required; otherwise nothing
        // is sent.
        if (!token.isNullOrBlank()) {
            pushToken.value?.takeIf { it.isNotBlank() }?.let {
                GlobalScope.launch {
                    Repository.executeHttp(SavePushTokenCoroutine(it))
                }
            }
        }
    }
}

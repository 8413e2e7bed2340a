/*
 * Builds analytics events and sends each one to several channels. Every log function packs its own
 * fields into a map and hands it to sendEvent. sendEvent adds shared user, device, app and install
 * fields, then passes the map to Singular, uploads it as JSON through Repository in a background
 * coroutine, logs it to Facebook as a Bundle, and forwards only selected event families to
 * Firebase Analytics. Device, locale and install values are captured once when the object is first
 * used; only deviceId and gaid are re-read later.
 */
package com.common

import android.os.Bundle
import com.apkfuns.logutils.LogUtils
import com.norvonor.net.entity.ApiSuccessResponse
import com.norvonor.util.device.AndroidUtil
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.VipSchemeBean
import com.common.m3u8.bean.M3U8Task
import com.common.net.Repository
import com.common.net.SaveEventCoroutine
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.singular.sdk.Singular
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.TimeZone

/**
 * 埋点工具
 */
object EventUtil {
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    val facebookLogger = AppEventsLogger.newLogger(App.instance)
    /**
     * Evaluated once, so support_google reflects Play services availability at first use, not at
     * send time.
     */
    private val isGoogleServiceAvailable =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(App.instance) == ConnectionResult.SUCCESS
    private val language: String = Locale.getDefault().language
    /**
     * Short name for standard time, ignoring daylight saving, formatted with the Chinese locale.
     */
    private val timeZone: String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.CHINESE)

    /**
     * These install fields are read from storage once and not reassigned here; sendEvent includes
     * them only when the referrer is non-blank.
     */
    private var installReferrer: String = PreferenceStore.getString("install_referrer")
    private var installVersion: String = PreferenceStore.getString("install_version", "")
    private var installTime: Long = PreferenceStore.getLong("install_time")
    private var installClickTime: Long = PreferenceStore.getLong("install_referrer_click_time")
    private val packageName: String = App.instance.packageName

    private var gaid: String = PreferenceStore.getGaid()
    private var deviceId: String = PreferenceStore.getDeviceId()

    fun logShowAd(type: String, step: String, errorInfo: String? = null) {
        // The type becomes part of the event name, e.g. type "reward" yields "show_ad_reward";
        // errorInfo is added only when present.
        sendEvent("show_ad_$type", HashMap<String, Any>().apply {
            this["what"] = type
            this["step"] = step
            if (errorInfo != null) this["ad_info"] = errorInfo
        })
    }

    fun logCast(
        platform: String,
        step: String,
        videoId: Int,
        videoTitle: String,
        videoUrl: String,
        errorInfo: String? = null,
        extraInfo: String? = null
    ) {
        // This map keeps insertion order, so these fields stay in this order ahead of the shared
        // ones sendEvent appends.
        val params = linkedMapOf<String, Any>(
            "platform" to platform,
            "step" to step,
            "video_id" to videoId,
            "video_title" to videoTitle,
            "video_url" to videoUrl,
        )
        if (errorInfo != null) {
            params["error_msg"] = errorInfo
        }
        if (extraInfo != null) {
            params["device_info"] = extraInfo
        }
        sendEvent("cast_$step", params)
    }

    fun logClickAd(type: String, errorInfo: String?) {
        sendEvent("click_ad", hashMapOf<String, Any>("what" to type).apply {
            if (errorInfo != null) this["ad_info"] = errorInfo
        })
    }

    fun logSearch(
        keywords: String,
        type: String,
        clickTitle: String? = null,
        id: Int? = null
    ) {
        sendEvent("search_$type", hashMapOf<String, Any>("keywords" to keywords).apply {
            if (clickTitle != null) this["click_title"] = clickTitle
            if (id != null) this["click_id"] = id
        })
    }

    fun logInPage(page: String, params: Map<String, Any>?) {
        sendEvent("in_page_$page", hashMapOf<String, Any>("page" to page).apply {
            if (params != null) putAll(params)
        })
    }

    fun logFirebaseMessage(step: String, bundle: Bundle?) {
        sendEvent("firebase_msg_$step", linkedMapOf<String, Any>().apply {
            put("step", step)
            // Only String, Int, Long, Double and Float values are copied under their original
            // keys. Null values and other types are dropped, and a null bundle leaves just the
            // step.
            bundle?.keySet()?.forEach { key ->
                bundle[key]?.let {
                    when (it) {
                        is String, is Int, is Long, is Double, is Float -> it
                        else -> null
                    }
                }?.let { this[key] = it }
            }
        })
    }

    fun logDownload(step: String, task: M3U8Task?, errorInfo: String?) {
        val params = linkedMapOf<String, Any>("step" to step)
        if (errorInfo != null) {
            params["error_msg"] = errorInfo
        }
        // Without a task, only the step and the optional error are sent; season and episode are
        // added only for TV tasks.
        task?.let {
            params["video_id"] = it.videoId
            params["video_title"] = it.name
            params["video_url"] = it.url
            params["is_tv"] = it.isTv
            if (it.isTv) {
                params["season"] = it.seasonIndex
                params["eps"] = it.epsIndex
            }
        }
        sendEvent("download_$step", params)
    }

    fun logLogin(loginType: String) {
        sendEvent("login", hashMapOf<String, Any>("login_type" to loginType))
    }

    fun logPlay(videoId: Int, videoName: String, serverNum: Int? = null, noAdWatch: Boolean? = null) {
        val params = hashMapOf<String, Any>("video_id" to videoId)

        if (serverNum != null) {
            params["server_num"] = serverNum
        }

        if (noAdWatch != null) {
            params["no_ad_watch"] = noAdWatch
        }
        // The video name is part of the event name, so each title gives a distinct event; it still
        // matches the play prefix that sendEvent forwards to Firebase.
        sendEvent("play_$videoName", params)
    }

    fun logPurchase(bean: VipSchemeBean, step: String, errorInfo: String?) {
        sendEvent("purchase_$step", hashMapOf<String, Any>("step" to step).apply {
            this["scheme_id"] = bean.id
            this["title"] = bean.name
            this["sku"] = bean.productId
            this["price"] = bean.price
            if (errorInfo != null) this["error_msg"] = errorInfo
        })
    }

    fun logLiveTime(eventId: String, time: String, callback: ((Boolean) -> Unit)?) {
        // The callback is handed to sendEvent, which tells it whether the backend upload
        // succeeded.
        sendEvent("live_time", linkedMapOf<String, Any>().apply {
            this["event_id"] = eventId
            this["time"] = time
        }, callback)
    }

    /** sendEvent under the names callers give it. */
    fun logEventInternal(eventName: String, params: Map<String, Any>? = null) = sendEvent(eventName, params?.toMutableMap())

    /**
     * Forwards to logEventInternal, which copies params into a new mutable map, so the caller's
     * map does not receive the fields sendEvent adds.
     */
    fun logEvent(eventName: String, params: Map<String, Any>?) = logEventInternal(eventName, params)

    fun sendEvent(
        eventName: String,
        params: MutableMap<String, Any>? = null,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // A map passed in directly is modified in place with the shared fields; null starts an
        // empty ordered map.
        val events: MutableMap<String, Any> = params ?: linkedMapOf()
        val state = GlobalViewModel.getInstance()
        val userInfo = state.userInfo.value

        userInfo?.userId?.let {
            // Only positive user ids are sent; a missing user or an id of 0 or less leaves the
            // field out.
            if (it > 0) {
                events["user_id"] = it
            }
        }
        events["package_name"] = packageName
        events["android_id"] = AndroidUtil.getAndroidId()
        // Re-read while blank, so an id stored after this object was created is picked up; once
        // non-blank, the cached value is used.
        if (deviceId.isBlank()) {
            deviceId = PreferenceStore.getDeviceId()
        }
        events["device_id"] = deviceId
        if (gaid.isBlank()) {
            gaid = PreferenceStore.getGaid()
        }
        events["gaid"] = gaid
        events["app_version_name"] = "1.0.8"
        events["app_version_code"] = 108
        events["language"] = language
        events["time_zone"] = timeZone
        events["support_google"] = isGoogleServiceAvailable
        events["is_a"] = state.isVipOverride.value ?: false

        if (installReferrer.isNotBlank()) {
            events["install_referrer"] = installReferrer
            events["install_version"] = installVersion
            events["install_time"] = installTime
            events["install_click_time"] = installClickTime
        }

        // A JSONException from this call is printed and swallowed, so the remaining channels still
        // run.
        try {
            Singular.eventJSON(eventName, JSONObject(events))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The upload runs on GlobalScope's default dispatcher, so sendEvent returns before it
        // finishes. The callback runs there afterwards, with true only for an ApiSuccessResponse.
        GlobalScope.launch {
            val result = Repository.executeHttp(
                SaveEventCoroutine(
                    eventName,
                    MoshiProvider.adapter(Map::class.java).toJson(events)
                )
            )
            callback?.invoke(result is ApiSuccessResponse<*>)
        }

        // Only Int, Float and Double keep their types; Long, Boolean and other values become
        // strings, e.g. is_tv true is stored as "true" and install_time as its digits.
        fun Map<*, *>.toBundle() = Bundle().apply {
            forEach {
                val value = it.value ?: return@forEach
                when (value) {
                    is Int -> putInt(it.key.toString(), value)
                    is Float -> putFloat(it.key.toString(), value)
                    is Double -> putDouble(it.key.toString(), value)
                    else -> putString(it.key.toString(), value.toString())
                }

            }
        }

        val bundle = events.toBundle()
        // Facebook gets every event, with "register" renamed to its standard registration event
        // name.
        facebookLogger.logEvent(
            when (eventName) {
                "register" -> "fb_mobile_complete_registration"
                else -> eventName
            },
            bundle
        )
        // This is added after the Facebook call, so only the Firebase call below sees value. The
        // price's string form must parse as a Double, e.g. "4.99" gives 4.99.
        if (eventName == "purchase_success") {
            bundle.putDouble("value", events["price"].toString().toDouble())
        }

        try {
            // Only these families reach Firebase; cast, download, click_ad, firebase_msg,
            // live_time and search events other than search_no_data do not.
            if (eventName.startsWith("in_page") ||
                eventName.startsWith("show_ad") ||
                eventName.startsWith("purchase") ||
                eventName.startsWith("login") ||
                eventName.startsWith("register") ||
                eventName.startsWith("play") ||
                eventName == "search_no_data"
            ) {
                // Spaces become underscores, e.g. "play_My Movie" is logged as "play_My_Movie".
                val event = eventName.replace(" ", "_")
                firebaseAnalytics.logEvent(event, bundle)
            }
        } catch (exp: Exception) {
            LogUtils.e(exp)
        }
    }
}

/*
 * Persists app settings and counters through the inherited KeyValueStore, each value under a fixed
 * string key. Search hots are stored as JSON through Moshi. Cast and download allowances are
 * derived from a free count and a used count read directly from kv. Several properties return this
 * same object, so it can be reached under different names.
 */
package com.common

import com.norvonor.util.KeyValueStore
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.SearchHotBean
import kotlin.math.max

/**
 * 本地化缓存
 */
object PreferenceStore : KeyValueStore() {

    /** This object under the names callers give it. */
    val instance get() = this
    val store get() = this
    val prefs get() = this
    val preferences get() = this
    val keyValueStore get() = this

    fun getSearchHots(): SearchHotBean =
        try {
            // A null parse result and any thrown error both yield an empty SearchHotBean; on error
            // the stored entry is also cleared, so the next read doesn't fail the same way.
            MoshiProvider.moshi.adapter(SearchHotBean::class.java).fromJson(getString("search_hots", "")) ?: SearchHotBean()
        } catch (e: Throwable) {
            putString("search_hots", "")
            SearchHotBean()
        }

    fun setSearchHots(searchHotBean: SearchHotBean) {
        putString("search_hots", MoshiProvider.moshi.adapter(SearchHotBean::class.java).toJson(searchHotBean))
    }

    fun getLanguage(): String {
        return getString("language")
    }

    fun setLanguage(language: String) {
        putString("language", language)
    }

    val freeCastRemaining: Int get() {
        val free = kv.getInt("free_cast_count", 1)
        val used = kv.getInt("cast_count", 0)
        // Never negative: free 1 with 3 used gives max(0, -2) = 0, and with nothing stored it
        // gives 1 - 0 = 1.
        return max(0, free - used)
    }

    /**
     * Uses the same default of 1 as freeCastRemaining, so both agree when nothing is stored.
     */
    val freeCastCount get() = kv.getInt("free_cast_count", 1)

    fun getCastCount() = kv.getInt("cast_count", 0)

    /** A cast through Web Video Caster uses up one free cast, as any other. */
    fun markWebCasterUsed() = incrementCastCount()

    fun incrementCastCount() {
        // Each call adds one to the used count that freeCastRemaining subtracts, e.g. 0 becomes 1
        // and the remaining free casts drop from 1 to 0.
        val count = kv.getInt("cast_count", 0) + 1
        kv.putInt("cast_count", count)
    }

    val freeDownloadRemaining: Int get() {
        val free = kv.getInt("free_download_count", 1)
        val used = kv.getInt("download_count", 0)
        // Same derivation as casts: free 1 with nothing used leaves 1, and the result is never
        // below 0.
        return max(0, free - used)
    }

    fun getDeviceId(): String {
        return getString("device_id")
    }

    fun setDeviceId(deviceId: String) = putString("device_id", deviceId)

    fun getGaid(): String {
        return getString("gaid")
    }

    fun setGaid(gaid: String) = putString("gaid", gaid)

    val lostUrl: String get() = getString("lost_url")

    var preferenceSubtitleLanguage: String
        get() = getString("subtitle_language")
        set(value) = putString("subtitle_language", value)

    fun increaseStartAppCount() = putInt("start_app_count", getInt("start_app_count") + 1)

    fun setShowVipDialogAfterHideAd(show: Boolean) {
        putBoolean("show_vip_dialog_after_hide_ad", show)
    }
}

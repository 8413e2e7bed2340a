package com.common

import com.norvonor.util.KeyValueStore
import com.norvonor.util.moshi.MoshiProvider
import com.common.bean.SearchHotBean
import kotlin.math.max

/**
 * 本地化缓存
 */
object PreferenceStore : KeyValueStore() {

    fun getSearchHots(): SearchHotBean =
        try {
            // A missing or blank entry falls back to an empty SearchHotBean. A parse failure makes
            // the same fallback after kv.d() is called on the store.
            MoshiProvider.moshi.adapter(SearchHotBean::class.java).b(getString("search_hots", "")) ?: SearchHotBean()
        } catch (e: Throwable) {
            kv.d()
            SearchHotBean()
        }

    fun setSearchHots(searchHotBean: SearchHotBean) {
        putString("search_hots", MoshiProvider.moshi.adapter(SearchHotBean::class.java).e(searchHotBean))
    }

    fun getLanguage(): String {
        return getString("language")
    }

    fun setLanguage(language: String) {
        putString("language", language)
    }

    /**
     * The free quota defaults to 1 and the result is clamped at 0. For example, free 1 and used 3
     * gives 0, not -2.
     */
    fun getFreeCastRemaining(): Int {
        val free = kv.getInt("free_cast_count", 1)
        val used = kv.getInt("cast_count", 0)
        return max(0, free - used)
    }

    fun incrementCastCount() {
        // This is a read-then-write with no lock, so two calls at the same time can record a
        // single increment.
        val count = kv.getInt("cast_count", 0) + 1
        kv.putInt("cast_count", count)
    }

    fun getFreeDownloadRemaining(): Int {
        val free = kv.getInt("free_download_count", 1)
        val used = kv.getInt("download_count", 0)
        return max(0, free - used)
    }

    fun getDeviceId(): String {
        return getString("device_id")
    }

    fun getGaid(): String {
        return getString("gaid")
    }

    fun getLostUrl(): String {
        return getString("lost_url")
    }

    fun setShowVipDialogAfterHideAd(show: Boolean) {
        putBoolean("show_vip_dialog_after_hide_ad", show)
    }
}

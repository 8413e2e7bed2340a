package com.common

import com.norvonor.util.moshi.MoshiProvider

// The key-value helpers that com.common calls unqualified; all of them read and write PreferenceStore.

fun getString(key: String, default: String = "") = PreferenceStore.getString(key, default)

fun getBoolean(key: String, default: Boolean) = PreferenceStore.getBoolean(key, default)

fun saveInt(key: String, value: Int) = PreferenceStore.putInt(key, value)

fun saveString(key: String, value: String) = PreferenceStore.putString(key, value)

fun String.save(value: String) = PreferenceStore.putString(this, value)

/** The list stored as JSON under this key (null when absent or unreadable). */
inline fun <reified T> String.getBeans(): List<T>? =
    runCatching { MoshiProvider.listAdapter(T::class.java).fromJson(PreferenceStore.getString(this)) }.getOrNull()

fun setShowHiddenAdVip(show: Boolean) = PreferenceStore.setShowVipDialogAfterHideAd(show)

/*
 * Abstract base over MMKV. Each instance initializes MMKV with the application context and then
 * takes the default store, so every subclass reads and writes the same default store. The put and
 * get methods pass straight through to it.
 */
package com.norvonor.util

import com.norvonor.base.BaseApp
import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的键值存储基类
 */
abstract class KeyValueStore {

    val kv: MMKV

    init {
        MMKV.initialize(BaseApp.INSTANCE)
        kv = MMKV.defaultMMKV()
    }

    fun putInt(k: String?, v: Int) {
        kv.putInt(k, v)
    }

    fun putString(k: String?, value: String) {
        kv.putString(k, value)
    }

    fun putBoolean(k: String?, v: Boolean) {
        kv.putBoolean(k, v)
    }

    fun getInt(k: String?, default: Int = 0): Int = kv.getInt(k, default)
    fun getLong(k: String?, default: Long = 0L): Long = kv.getLong(k, default)
    /**
     * orEmpty turns a null result into an empty string.
     */
    fun getString(k: String?, defValue: String = ""): String = kv.getString(k, defValue).orEmpty()
    fun getBoolean(k: String?, default: Boolean): Boolean = kv.getBoolean(k, default)

}

/** Read under the name some callers give getString. */
fun KeyValueStore.readString(k: String?, defValue: String = ""): String = getString(k, defValue)

package com.common.m3u8

import android.content.Context
import java.io.File

/** Where downloads are saved (default: files/m3u8 of the app) and whether each step is logged. */
object M3U8DownloaderConfig {
    var saveDir: String? = null
        private set
    var debugMode = false
        private set

    @JvmStatic
    fun build(context: Context) = apply {
        if (saveDir == null) saveDir = File(context.filesDir, "m3u8").path
    }

    fun setSaveDir(dir: String?) = apply { if (dir != null) saveDir = dir }

    fun setDebugMode(debug: Boolean) = apply { debugMode = debug }
}

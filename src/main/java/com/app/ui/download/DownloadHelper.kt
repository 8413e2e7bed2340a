/*
 * Opens DownloadActivity with the given mode and optional task, passing both straight through.
 */
package com.app.ui.download

import android.content.Context
import com.common.m3u8.bean.M3U8Task

class DownloadHelper {

    fun startDownload(mode: Int, context: Context, fileBean: M3U8Task?) {
        DownloadActivity.start(context, mode, fileBean)
    }
}

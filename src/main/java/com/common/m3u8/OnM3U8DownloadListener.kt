package com.common.m3u8

import com.common.m3u8.bean.M3U8Task

/** Download events, called on the main thread; override the ones needed. */
abstract class OnM3U8DownloadListener {
    open fun onDownloadPending(task: M3U8Task?) {}
    open fun onDownloadPrepare(task: M3U8Task?) {}
    open fun onDownloadItem(task: M3U8Task?, itemFileSize: Long, totalTs: Int, curTs: Int) {}
    open fun onDownloadProgress(task: M3U8Task) {}
    open fun onDownloadPause(task: M3U8Task?) {}
    open fun onDownloadError(task: M3U8Task?, errorMsg: Throwable?) {}
    open fun onDownloadSuccess(task: M3U8Task) {}
}

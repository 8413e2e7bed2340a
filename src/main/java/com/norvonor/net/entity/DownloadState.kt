package com.norvonor.net.entity

import java.io.File

/**
 * 下载状态
 */
sealed class DownloadState {
    /**
     * 下载中
     * @param bytesRead 已读取的字节数
     * @param totalBytes 总字节数
     * @param progress 进度
     */
    class Progress(
        val bytesRead: Int,
        val totalBytes: Int,
        val progress: Float
    ) : DownloadState()

    /**
     * 下载完成
     * @param file 下载的文件
     */
    class Completed(val file: File) : DownloadState()

    /**
     * 下载错误
     * @param throwable 错误信息
     */
    class Error(val throwable: Throwable?) : DownloadState()
}

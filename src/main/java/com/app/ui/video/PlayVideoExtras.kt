/*
 * Captures one video's id, name, URL, subName and subUrl at construction and, when invoked as a
 * (Bundle) -> Unit, writes them into the given Bundle under the keys videoId, videoName, videoUrl,
 * subName and subUrl.
 */
package com.app.ui.video

import android.os.Bundle

/**
 * 将视频信息写入启动参数.
 */
class PlayVideoExtras(
    videoId: Int,
    videoName: String?,
    videoUrl: String?,
    subName: String?,
    subUrl: String?,
) : (Bundle) -> Unit {

    private val videoId: Int
    private val videoName: String?
    private val videoUrl: String?
    private val subName: String?
    private val subUrl: String?

    init {
        this.videoId = videoId
        this.videoName = videoName
        this.videoUrl = videoUrl
        this.subName = subName
        this.subUrl = subUrl
    }

    /**
     * Null strings are stored as null entries rather than skipped.
     */
    override fun invoke(extras: Bundle) {
        extras.putInt("videoId", this.videoId)
        extras.putString("videoName", this.videoName)
        extras.putString("videoUrl", this.videoUrl)
        extras.putString("subName", this.subName)
        extras.putString("subUrl", this.subUrl)
    }
}

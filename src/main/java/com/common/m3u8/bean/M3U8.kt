package com.common.m3u8.bean

import com.common.m3u8.utils.MUtils

/**
 * A fetched media playlist: its lines, and the addresses to fetch in order (its keyCount keys
 * first, then the segments), with the bytes saved so far.
 */
class M3U8(val url: String, val lines: List<String>, val files: List<String>, val keyCount: Int) {
    var fileSize = 0L

    val formatFileSize: String get() = MUtils.formatFileSize(fileSize)
}

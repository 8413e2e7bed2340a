package com.common.m3u8.utils

import java.util.Locale

object MUtils {
    /** Byte count as text with a binary unit, e.g. 1536 gives "1.50 KB" and 512 gives "512 B". */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        if (size < 1024) return "$size B"
        var value = size / 1024.0
        var unit = 0
        while (value >= 1024 && unit < 2) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, arrayOf("KB", "MB", "GB")[unit])
    }
}

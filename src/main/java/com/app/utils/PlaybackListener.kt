package com.app.utils

/**
 * Callbacks for playback events; the log methods take any number of values.
 */
interface PlaybackListener {
    fun logDebug(vararg msg: Any?)
    fun logError(vararg msg: Any?)
    fun onPrepared()
    fun onProgress(current: Long, duration: Long)
}

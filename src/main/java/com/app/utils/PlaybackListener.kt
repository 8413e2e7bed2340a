/*
 * Callbacks for reporting playback preparation, progress, completion and errors.
 */
package com.app.utils

interface PlaybackListener {
    fun onPlayComplete(vararg msg: Any?)
    fun onPlayError(vararg msg: Any?)
    fun onPrepared()
    fun onProgress(current: Long, duration: Long)
}

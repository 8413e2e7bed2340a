package com.common

/**
 * Mutable in-memory playback state, reset each time the process starts.
 */
object GlobalState {
    var liveTime = ""
    var liveStartTime = 0L
    var currentPosition = 0L
    var webViewSourcePosition = 0L
}

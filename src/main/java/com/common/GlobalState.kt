/*
 * Holds process-wide mutable values; LiveTimeResetCallback reads liveTime each time it runs.
 */
package com.common

object GlobalState {
    var liveTime = ""
    var startTime = 0L
    var duration = 0L
    var lastTime = 0L
}

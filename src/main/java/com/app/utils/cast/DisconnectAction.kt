/*
 * Disconnects the current Cast session and stops casting on the receiver.
 */
package com.app.utils.cast

/**
 * 断开连接
 */
object DisconnectAction : () -> Unit {
    override fun invoke() {
        CastManager.disconnect(true)
    }
}

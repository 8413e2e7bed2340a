/*
 * Starts casting directly and ignores startCast's boolean result.
 */
package com.app.utils.cast

/**
 * 直接投屏
 */
object StartCastAction : () -> Unit {
    override fun invoke() {
        CastManager.startCast()
    }
}

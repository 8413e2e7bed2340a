/*
 * Passed to the membership dialog by ShowVipDialogAction; invoking it starts casting and ignores
 * the result.
 */
package com.app.utils.cast

/**
 * 开通会员窗口的回调，开始投屏
 */
object StartCastCallback : () -> Unit {
    override fun invoke() {
        CastManager.startCast()
    }
}

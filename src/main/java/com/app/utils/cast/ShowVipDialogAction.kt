/*
 * Opens the membership dialog with StartCastCallback and reports the event as handled by returning
 * true.
 */
package com.app.utils.cast

import com.app.dialog.vip.JoinVipDialog

/**
 * 弹出开通会员窗口
 */
object ShowVipDialogAction : () -> Boolean {
    override fun invoke(): Boolean {
        JoinVipDialog.show(
            1,
            StartCastCallback
        )
        return true
    }
}

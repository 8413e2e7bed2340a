/*
 * Coroutine block that ignores its scope and calls JoinVipDialog.show with 3 and null.
 */
package com.app.ui.video

import com.app.dialog.vip.JoinVipDialog
import kotlinx.coroutines.CoroutineScope

class VipDialogCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = JoinVipDialog.show(3, null)
}

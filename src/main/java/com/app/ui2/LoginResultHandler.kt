/*
 * Handles a login result: on success it refreshes user info and then the VIP screen, if that is
 * still the active activity, and it always shows msg as a toast.
 */
package com.app.ui2

import com.norvonor.util.ToastUtil
import com.common.GlobalViewModel

class LoginResultHandler(
    private val activity: VipActivity
) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            GlobalViewModel.sharedInstance.refreshUserInfo {
                (activity.activeActivity as? VipActivity)?.refresh()
            }
        }
        ToastUtil.show(msg, 0)
    }
}

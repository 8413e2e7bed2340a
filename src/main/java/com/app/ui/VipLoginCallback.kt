/*
 * Handles a login result. On success it stores the VIP flag, refreshes the global VIP status and
 * hides the host's loading indicator. The message is shown as a toast either way.
 */
package com.app.ui

import com.norvonor.util.ToastUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore

class VipLoginCallback(private val vipFragment: VipFragment) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            PreferenceStore.putBoolean("is_a_vip", true)
            GlobalViewModel.sharedInstance.refreshVipStatus()
            vipFragment.hostActivity?.hideLoading()
        }
        ToastUtil.show(msg, 0)
    }
}

/*
 * Maps the config result to the VIP flag (null or 0 means true), then hides loading and retry.
 */
package com.belbemex.play

import com.common.GlobalViewModel

class ConfigSuccessHandler(
    private val activity: MainActivity
) : (Int?) -> Unit {
    override fun invoke(notification: Int?) {
        // 回傳值為 0 或空值時設為 true
        GlobalViewModel.sharedInstance.isVipOverride.value = (notification ?: 0) == 0

        activity.showRetry()
    }
}

/*
 * Handles the init config result. Depending on the count and label it gets, it either goes
 * straight to navigateToB with the VIP override on, or clears the initialized flag and then takes
 * one of three paths: reuse a stored "is_in_b" choice, poll for the install reward, or fetch the
 * campaign.
 */
package com.belbemex.play

import com.apkfuns.logutils.LogUtils
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.util.ktx.launchInLifecycle
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.InitConfigBean

class InitConfigCallback(
    private val activity: MainActivity
) : (InitConfigBean?) -> Unit {

    override fun invoke(bean: InitConfigBean?) {
        // The safe calls turn a null bean into a null count, which is not 1, and a null label,
        // which is not "4", so a null bean takes the else branch.
        if (bean?.count != 1 && bean?.label == "4") {
            GlobalViewModel.sharedInstance.isInitialized = false

            if (PreferenceStore.getBoolean("is_in_b", false)) {
                GlobalViewModel.sharedInstance.isVipOverride.value = false
                activity.navigateToB(showSplashAd = false)
            } else {
                val awarded = PreferenceStore.getInt("install_awarded", 0)
                LogUtils.i(awarded)
                if (awarded == 0) {
                    // No install reward recorded yet: wait for the referrer before fetching
                    activity.launchInLifecycle {
                        referrerPollCoroutine(activity)
                    }
                } else {
                    val ff = CampaignFetch()
                    activity.launchRequestWithLifecycle(
                        ff, null, null,
                        RequestConfigurator(activity),
                    )
                }
            }
        } else {
            GlobalViewModel.sharedInstance.isInitialized = true
            GlobalViewModel.sharedInstance.isVipOverride.value = true
            // Clearing "is_in_b" means later calls skip the stored-B shortcut above until
            // something sets it again.
            PreferenceStore.putBoolean("is_in_b", false)
            activity.navigateToB(showSplashAd = false)
        }
    }
}

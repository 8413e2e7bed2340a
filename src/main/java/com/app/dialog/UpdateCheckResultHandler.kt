/*
 * Success callback for the version config request. It turns the config list into a map. When the
 * "version" entry is above 108, it schedules a VersionDialog for the next time the activity is
 * resumed. Otherwise it can toast that the app is current. The shared VersionDialog.hasShown flag
 * limits prompts to one unless autoCheck is set.
 */
package com.app.dialog

import androidx.lifecycle.lifecycleScope
import com.norvonor.base.BaseBindingActivity
import com.norvonor.util.ToastUtil
import com.common.bean.ConfigBean

class UpdateCheckResultHandler(
    private val autoCheck: Boolean,
    private val context: BaseBindingActivity<*, *>,
    private val showLatestToast: Boolean
) : (List<ConfigBean>?) -> Unit {

    override fun invoke(list: List<ConfigBean>?) {

        // A null or empty list returns early, so no toast is shown either.
        if (list.isNullOrEmpty())
            return
        val map = ConfigBean.toMap(list)

        val autoCheck = this.autoCheck
        val activity = this.context
        val showLatestToast = this.showLatestToast

        // "109" gives 109 > 108 and prompts; a missing key counts as 0. A non-numeric value throws
        // NumberFormatException.
        if ((map["version"]?.toInt() ?: 0) > 108) {
            if (!VersionDialog.hasShown || autoCheck) {
                activity.lifecycleScope.launchWhenResumed {
                    VersionDialog(map).showInActivity(activity)
                }
                // The flag is set at once, before the resumed block actually shows the dialog.
                VersionDialog.hasShown = true
            }
        } else {
            if (showLatestToast) {
                ToastUtil.showToast(com.app.R.string.toast_latest_version)
            }
        }

    }

}

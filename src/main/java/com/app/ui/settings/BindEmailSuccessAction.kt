/*
 * Final step of binding that shows the success string resource as a toast, hides the loading
 * indicator and then closes the activity.
 */
package com.app.ui.settings

import com.norvonor.R
import com.norvonor.util.ToastUtil

class BindEmailSuccessAction(private val activity: BindEmailActivity) : () -> Unit {
    override fun invoke() {
        ToastUtil.showToastRes(R.string.success)
        activity.hideLoading()
        activity.finish()
    }
}

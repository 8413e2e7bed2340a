/*
 * Failure callback for the step request that hides the loading indicator and then shows the error
 * message as a toast, leaving the status and throwable unused.
 */
package com.app.ui.settings

import com.norvonor.util.ToastUtil

class BindEmailStepErrorHandler(private val activity: BindEmailActivity) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(status: Int?, throwable: Throwable?, errMsg: String?) {
        activity.hideLoading()
        ToastUtil.showToast(errMsg)
    }
}

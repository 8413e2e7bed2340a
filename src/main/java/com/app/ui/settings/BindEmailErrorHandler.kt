/*
 * Failure callback that hides the activity's loading indicator and shows the error message as a
 * toast, ignoring the status and throwable.
 */
package com.app.ui.settings

import com.norvonor.util.ToastUtil

class BindEmailErrorHandler(private val activity: BindEmailActivity) : (Int?, Throwable?, String?) -> Unit {
    override fun invoke(status: Int?, throwable: Throwable?, errMsg: String?) {
        activity.hideLoading()
        ToastUtil.showToast(errMsg)
    }
}

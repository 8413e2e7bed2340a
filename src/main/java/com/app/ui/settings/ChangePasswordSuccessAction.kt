/*
 * Success callback that shows a literal toast with a duration argument of 0 and then finishes the
 * activity.
 */
package com.app.ui.settings

import com.norvonor.util.ToastUtil

class ChangePasswordSuccessAction(private val activity: ChangePasswordActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        ToastUtil.showToastWithDuration("Success", 0)
        activity.finish()
    }
}

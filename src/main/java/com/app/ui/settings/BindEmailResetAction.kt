/*
 * Success callback that starts the view model's resend timer and ignores the result.
 */
package com.app.ui.settings

class BindEmailResetAction(private val activity: BindEmailActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.viewModel.startResendTimer()
    }
}

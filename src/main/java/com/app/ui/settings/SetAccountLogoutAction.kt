/*
 * Success callback that starts the view model's resend timer and ignores the result.
 */
package com.app.ui.settings

class SetAccountLogoutAction(private val activity: SetAccountActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        activity.viewModel.startResendTimer()
    }
}

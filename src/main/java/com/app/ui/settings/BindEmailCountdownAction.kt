/*
 * Success callback that restarts the view model's second resend timer and ignores the request's
 * result value.
 */
package com.app.ui.settings

class BindEmailCountdownAction(private val activity: BindEmailActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Restart second resend timer
        val vm = activity.viewModel
        vm.secondResendTimer.cancel()
        vm.secondResendTimer.start()
    }
}

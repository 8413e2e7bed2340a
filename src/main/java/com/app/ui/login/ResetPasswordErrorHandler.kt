/*
 * Restarts the view model's resend timer every time it is invoked and ignores the result.
 */
package com.app.ui.login

class ResetPasswordErrorHandler(private val activity: ResetPasswordActivity) : (Any?)->Unit {
	override fun invoke(result: Any?) {
		activity.viewModel.startResendTimer()
	}
}

/*
 * Restarts the view model's resend timer every time it is invoked and ignores the result argument.
 */
package com.app.ui.login

class EmailLoginErrorHandler(private val activity: EmailLoginActivity) : (Any?)->Unit {
	override fun invoke(result: Any?) {
		activity.viewModel.startResendTimer()
	}
}

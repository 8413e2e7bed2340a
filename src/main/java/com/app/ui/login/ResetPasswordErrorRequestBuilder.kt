/*
 * Sets ResetPasswordErrorHandler as the success callback of a request, so a successful response
 * restarts the resend timer.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class ResetPasswordErrorRequestBuilder<T>(private val activity: ResetPasswordActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = ResetPasswordErrorHandler(activity)
	}
}

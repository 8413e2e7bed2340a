/*
 * Sets EmailLoginErrorHandler as the success callback of a request, so a successful response
 * restarts the resend timer.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class EmailLoginErrorRequestBuilder<T>(private val activity: EmailLoginActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = EmailLoginErrorHandler(activity)
	}
}

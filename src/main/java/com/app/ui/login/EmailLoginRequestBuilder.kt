package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Sets only the success callback on the request builder.
 */
class EmailLoginRequestBuilder(private val activity: EmailLoginActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = EmailLoginSuccessHandler(activity)
	}
}

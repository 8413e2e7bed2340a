package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Sets only the success callback on the request builder.
 */
class RegisterRequestBuilder(private val activity: RegisterActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = RegisterSuccessHandler(activity)
	}
}

package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Sets only the success callback, with ResetPasswordSuccessHandler handling the result.
 */
class ResetPasswordRequestBuilder(private val activity: ResetPasswordActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = ResetPasswordSuccessHandler(activity)
	}
}

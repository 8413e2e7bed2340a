package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Installs ResetPasswordErrorHandler as the onSuccess callback, so a completed request starts the
 * timer.
 */
class ResetPasswordErrorRequestBuilder(private val activity: ResetPasswordActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = ResetPasswordErrorHandler(activity)
	}
}

package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Installs EmailLoginErrorHandler as the onSuccess callback, so a completed code request starts
 * the timer.
 */
class EmailLoginErrorRequestBuilder(private val activity: EmailLoginActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = EmailLoginErrorHandler(activity)
	}
}

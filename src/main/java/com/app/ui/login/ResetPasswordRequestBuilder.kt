/*
 * Sets ResetPasswordSuccessHandler as the success callback of a request made from the reset
 * password screen.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class ResetPasswordRequestBuilder<T>(private val activity: ResetPasswordActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = ResetPasswordSuccessHandler(activity)
	}
}

/*
 * Sets EmailLoginSuccessHandler as the success callback of a request made from the email login
 * screen.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class EmailLoginRequestBuilder<T>(private val activity: EmailLoginActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = EmailLoginSuccessHandler(activity)
	}
}

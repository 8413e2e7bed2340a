/*
 * Sets RegisterSuccessHandler as the success callback of a request made from the registration
 * screen.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class RegisterRequestBuilder<T>(private val activity: RegisterActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = RegisterSuccessHandler(activity)
	}
}

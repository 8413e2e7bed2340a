/*
 * Sets AccountLoginSuccessHandler as the success callback of a request made from the account login
 * screen.
 */
package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

class AccountLoginRequestBuilder<T>(private val activity: AccountLoginActivity) : (RequestResultBuilder<T>)->Unit {
	override fun invoke(builder: RequestResultBuilder<T>) {
		builder.onSuccess = AccountLoginSuccessHandler(activity)
	}
}

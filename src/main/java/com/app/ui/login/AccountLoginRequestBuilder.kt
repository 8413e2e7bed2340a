package com.app.ui.login

import com.norvonor.net.RequestResultBuilder

/**
 * Sets only onSuccess, so all other results keep the builder's defaults.
 */
class AccountLoginRequestBuilder(private val activity: AccountLoginActivity) : (RequestResultBuilder)->Unit {
	override fun invoke(builder: RequestResultBuilder) {
		builder.onSuccess = AccountLoginSuccessHandler(activity)
	}
}

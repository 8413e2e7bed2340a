/*
 * Launches emailLoginCodeRequest with the received string as the code. A successful response
 * restarts the view model's resend timer.
 */
package com.app.ui.login

import com.norvonor.net.launchRequestSimple

class EmailLoginCodeClickHandler(private val activity: EmailLoginActivity) : (String) -> Unit {
	override fun invoke(email: String) {
		activity.launchRequestSimple({ emailLoginCodeRequest(activity, email) }, EmailLoginErrorRequestBuilder(activity))
	}
}

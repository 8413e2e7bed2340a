/*
 * Called with a submitted code, launches the reset-code request together with an error request
 * builder, both bound to the activity.
 */
package com.app.ui.login

import com.norvonor.net.launchRequestSimple

class ResetPasswordSubmitHandler(private val activity: ResetPasswordActivity) : Function1<String, Unit> {

    override fun invoke(code: String) {
        activity.launchRequestSimple(
            ResetPasswordCodeRequest(activity, code),
            ResetPasswordErrorRequestBuilder(activity)
        )
    }
}

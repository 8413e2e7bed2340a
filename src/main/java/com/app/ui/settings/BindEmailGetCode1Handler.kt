/*
 * Takes a code string and launches the email search request with it, and the view model's resend
 * timer starts on success.
 */
package com.app.ui.settings

import com.norvonor.net.launchRequestSimple

class BindEmailGetCode1Handler(private val activity: BindEmailActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.launchRequestSimple(BindEmailGetCode1Coroutine(activity, code), BindEmailResetRequestSetup(activity))
    }
}

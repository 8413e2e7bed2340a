/*
 * Takes a string and launches a SendCodeCoroutine request with it, and the view model's resend
 * timer starts on success.
 */
package com.app.ui.settings

import com.norvonor.net.launchRequestSimple

class SetAccountEmailHandler(private val activity: SetAccountActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.launchRequestSimple(SendCodeCoroutine(activity, it), SetAccountRequestSetup(activity))
    }
}

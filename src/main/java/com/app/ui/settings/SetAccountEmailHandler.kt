package com.app.ui.settings

import com.norvonor.net.launchRequestOnIO

/**
 * Receives the entered value and launches the send-code request on the IO dispatcher.
 */
class SetAccountEmailHandler(private val activity: SetAccountActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.launchRequestOnIO(SendCodeCoroutine(activity, it), SetAccountRequestSetup(activity))
    }
}

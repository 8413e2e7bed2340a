/*
 * Takes a code string and launches the second search request, and on success the countdown setup
 * restarts the second resend timer.
 */
package com.app.ui.settings

import com.norvonor.net.launchRequestSimple

class BindEmailGetCode2Handler(private val activity: BindEmailActivity) : (String) -> Unit {
    override fun invoke(code: String) {
        activity.launchRequestSimple(BindEmailGetCode2Coroutine(activity, code), BindEmailCountdownRequestSetup(activity))
    }
}

package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

/**
 * Registers only a success callback, so a failed send-code request leaves the resend timer
 * unstarted.
 */
class SetAccountRequestSetup(private val activity: SetAccountActivity) : (RequestResultBuilder) -> Unit {
    override fun invoke(rb: RequestResultBuilder) {
        rb.onSuccess = SetAccountLogoutAction(activity)
    }
}

package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

/**
 * Success restarts the second resend timer; there is no failure callback here.
 */
class BindEmailCountdownRequestSetup(private val activity: BindEmailActivity) : (RequestResultBuilder) -> Unit {
    override fun invoke(rb: RequestResultBuilder) {
        rb.onSuccess = BindEmailCountdownAction(activity)
    }
}

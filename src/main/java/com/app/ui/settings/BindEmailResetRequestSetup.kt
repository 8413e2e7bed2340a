package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

/**
 * Registers only a success callback, so failures do not start the timer.
 */
class BindEmailResetRequestSetup(private val activity: BindEmailActivity) : (RequestResultBuilder) -> Unit {
    override fun invoke(rb: RequestResultBuilder) {
        rb.onSuccess = BindEmailResetAction(activity)
    }
}

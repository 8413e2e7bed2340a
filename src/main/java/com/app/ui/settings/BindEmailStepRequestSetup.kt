package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

/**
 * Success sets retryCount to 2; failure hides loading and shows the server message.
 */
class BindEmailStepRequestSetup(private val activity: BindEmailActivity) : (RequestResultBuilder) -> Unit {
    override fun invoke(rb: RequestResultBuilder) {
        rb.onSuccess = BindEmailStepAction(activity)
        rb.onFailure = BindEmailStepErrorHandler(activity)
    }
}

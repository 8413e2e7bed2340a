package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

/**
 * Only success is handled; failures fall back to the request builder's defaults.
 */
class ChangePasswordRequestSetup(private val activity: ChangePasswordActivity) : (RequestResultBuilder) -> Unit {
    override fun invoke(rb: RequestResultBuilder) {
        rb.onSuccess = ChangePasswordSuccessAction(activity)
    }
}

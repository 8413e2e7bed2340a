/*
 * Request configuration that sets only the success callback, which starts the view model's resend
 * timer.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class BindEmailResetRequestSetup<T>(private val activity: BindEmailActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = BindEmailResetAction(activity)
    }
}

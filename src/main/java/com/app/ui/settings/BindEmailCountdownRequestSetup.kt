/*
 * Request configuration whose only hook is a success callback that restarts the second resend
 * timer.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class BindEmailCountdownRequestSetup<T>(private val activity: BindEmailActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = BindEmailCountdownAction(activity)
    }
}

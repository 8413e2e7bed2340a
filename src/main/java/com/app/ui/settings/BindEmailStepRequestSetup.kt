/*
 * Wires both outcomes of the step request, where success stores the fixed retryCount value and
 * failure hides loading and shows the message.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class BindEmailStepRequestSetup<T>(private val activity: BindEmailActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = BindEmailStepAction(activity)
        rb.onFailure = BindEmailStepErrorHandler(activity)
    }
}

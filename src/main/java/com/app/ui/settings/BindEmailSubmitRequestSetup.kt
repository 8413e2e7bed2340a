/*
 * Wires the submit request, where success starts a user-info refresh with the success action as
 * its callback and failure hides loading and shows the message.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class BindEmailSubmitRequestSetup<T>(private val activity: BindEmailActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = BindEmailSubmitAction(activity)
        rb.onFailure = BindEmailErrorHandler(activity)
    }
}

/*
 * Installs ConfigSuccessHandler and ConfigErrorHandler, both bound to the activity, as a request's
 * success and failure callbacks.
 */
package com.belbemex.play

import com.norvonor.net.RequestResultBuilder

class RequestConfigurator(
    private val activity: MainActivity
) : (RequestResultBuilder<Int?>) -> Unit{
    override fun invoke(builder: RequestResultBuilder<Int?>) {
        builder.apply {
            onSuccess = ConfigSuccessHandler(activity)
            onFailure = ConfigErrorHandler(activity)
        }
    }
}

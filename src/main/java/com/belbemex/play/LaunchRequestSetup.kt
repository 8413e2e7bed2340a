/*
 * Wires the init config request so that success goes to InitConfigCallback and failure goes to
 * RequestErrorHandler, both bound to the same activity.
 */
package com.belbemex.play

import com.common.bean.InitConfigBean
import com.norvonor.net.RequestResultBuilder

class LaunchRequestSetup(
    private val activity: MainActivity
) : (RequestResultBuilder<InitConfigBean>) -> Unit {
    override fun invoke(requestResultBuilder: RequestResultBuilder<InitConfigBean>) {
        requestResultBuilder.onSuccess = InitConfigCallback(activity)
        requestResultBuilder.onFailure = RequestErrorHandler(activity)
    }
}

package com.common

import com.norvonor.net.RequestResultBuilder

/**
 * Both handlers report through the same callback. Only the success path receives text.
 */
class LaunchRequestLambda(val callback: (Boolean, String) -> Unit, val text: String) :
    (RequestResultBuilder) -> Unit {
    override fun invoke(builder: RequestResultBuilder) {
        builder.onSuccess = SuccessLambda(callback, text)
        builder.onFailure = FailureLambda(callback)
    }
}

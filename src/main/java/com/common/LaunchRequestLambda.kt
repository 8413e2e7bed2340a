/*
 * Sets up a request builder: on success it calls CreateOrderCallback with callback and text, and
 * on failure it calls CreateOrderErrorCallback with callback alone.
 */
package com.common

import com.common.bean.OrderBean
import com.norvonor.net.RequestResultBuilder

class LaunchRequestLambda(val callback: (Boolean, String) -> Unit, val text: String) :
    (RequestResultBuilder<OrderBean>) -> Unit {
    override fun invoke(builder: RequestResultBuilder<OrderBean>) {
        builder.onSuccess = CreateOrderCallback(callback, text)
        builder.onFailure = CreateOrderErrorCallback(callback)
    }
}

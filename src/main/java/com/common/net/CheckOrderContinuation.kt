/*
 * Defers an order check: invoking it passes the order number and token to googlePayCallback.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class CheckOrderContinuation(private val orderNo: String, private val token: String) : suspend () -> ApiResponse<String?> {
    override suspend fun invoke() = Repository.service.googlePayCallback(orderNo, token)
}

/*
 * Defers order creation: invoking it sends productId and payType to createNoUserOrder and returns
 * the resulting order.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.OrderBean

class CreateOrderAContinuation(private val productId: String, private val payType: String) : suspend () -> ApiResponse<OrderBean> {
    override suspend fun invoke() = Repository.service.createNoUserOrder(productId, payType)
}

/*
 * Defers order creation with only a productId, which is sent to createNoPaymentOrder when invoked.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.OrderBean

class CreateOrderBContinuation(private val productId: String) : suspend () -> ApiResponse<OrderBean> {
    override suspend fun invoke() = Repository.service.createNoPaymentOrder(productId)
}

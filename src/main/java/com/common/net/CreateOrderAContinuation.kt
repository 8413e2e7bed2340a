package com.common.net

/**
 * Creates an order through createNoUserOrder using product and pay type.
 */
internal suspend fun createOrderAContinuation(productId: String, payType: String) =
    Repository.service.createNoUserOrder(productId, payType)

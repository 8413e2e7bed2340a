package com.common.net

/**
 * Only the product id is sent; createNoPaymentOrder takes no pay type.
 */
internal suspend fun createOrderBContinuation(productId: String) =
    Repository.service.createNoPaymentOrder(productId)

package com.common.net

/**
 * The order number and token go to googlePayCallback in this order.
 */
internal suspend fun checkOrderContinuation(orderNo: String, token: String) =
    Repository.service.googlePayCallback(orderNo, token)

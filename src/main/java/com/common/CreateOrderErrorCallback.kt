/*
 * Reports any order-creation error as a payment failure, ignoring the code, exception and message
 * it receives.
 */
package com.common

import com.norvonor.util.ktx.getString2

class CreateOrderErrorCallback(val onResult: (Boolean, String) -> Unit):(Int?, Throwable?, String?)->Unit {
    override fun invoke(code: Int?, tr: Throwable?, msg: String?) {
       GooglePayUtil. finishPayment(onResult, getString2(R.string.create_order_fail))
    }
}

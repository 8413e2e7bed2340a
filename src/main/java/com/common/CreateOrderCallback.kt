/*
 * Turns an order-creation reply into a purchase launch: a null order ends the payment as failed;
 * otherwise the pending launch is saved, and product details are queried now or once billing
 * connects.
 */
package com.common

import com.norvonor.util.ktx.getString2
import com.common.bean.OrderBean

class CreateOrderCallback(val onResult: (Boolean, String) -> Unit,val productId:String):(OrderBean?) -> Unit {
    override fun invoke(orderBean: OrderBean?) {
         if (orderBean == null) {
            GooglePayUtil.finishPayment(onResult, getString2(R.string.create_order_fail))
        } else {
            val orderId = orderBean.orderId
            //保存待启动的配置信息
            GooglePayUtil.pendingLaunch = GooglePayUtil.LaunchData(productId, orderId, onResult)
            //检查连接状态
            if (!GooglePayUtil.billingClient.isReady) {
                GooglePayUtil.launchAfterConnect = true
                // The connecting flag stops a second startConnection while one is already
                // underway.
                if (!GooglePayUtil.connecting) {
                    GooglePayUtil.connecting = true
                    GooglePayUtil.billingClient.startConnection(GooglePayUtil)
                }
            } else {
                GooglePayUtil.queryProductDetails(GooglePayUtil.pendingLaunch!!)
            }
        }
    }
}

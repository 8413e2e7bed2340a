/*
 * Invoking an instance sends pushToken through the repository-built service.savePushToken call.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class SavePushTokenCoroutine(pushToken: String) : suspend () -> ApiResponse<Any?> by repository({
    service.savePushToken(pushToken)
})

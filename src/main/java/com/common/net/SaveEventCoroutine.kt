/*
 * Invoking an instance records eventName with eventValue through the repository-built
 * service.saveEvent call.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class SaveEventCoroutine(eventName: String, eventValue: String) : suspend () -> ApiResponse<Any?> by repository({
    service.saveEvent(eventName, eventValue)
})

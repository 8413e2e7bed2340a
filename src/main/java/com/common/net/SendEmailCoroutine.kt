package com.common.net

import com.norvonor.net.entity.ApiResponse

/**
 * Passes username, email and captcha in order to service.sendEmail; a null goes as "".
 */
class SendEmailCoroutine(username: String?, email: String?, captcha: String?) : suspend () -> ApiResponse<Any> by repository({
    service.sendEmail(username ?: "", email ?: "", captcha ?: "")
})

package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.GlobalViewModel

/**
 * Forwards username, email and code in that order to checkEmail; a null username is the signed-in
 * user's.
 */
class CheckEmailContinuation(private val username: String?, private val email: String, private val code: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke() =
        Repository.service.checkEmail(username ?: GlobalViewModel.sharedInstance.userInfo.value?.account ?: "", email, code)
}

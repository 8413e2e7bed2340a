/*
 * Defers a login call: invoking it sends the stored account and password to the service.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.UserBean

class AccountLoginContinuation(private val account: String, private val password: String) : suspend () -> ApiResponse<UserBean?> {
    override suspend fun invoke() = Repository.service.login(account, password)
}

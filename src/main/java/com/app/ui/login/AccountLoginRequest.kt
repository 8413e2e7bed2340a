/*
 * Wraps the account login call as a suspend function that reads the username and password from the
 * view model when it is invoked, sending null values as empty strings.
 */
package com.app.ui.login

import com.common.net.AccountLoginContinuation
import com.common.net.Repository
import com.common.bean.UserBean
import com.norvonor.net.entity.ApiResponse

class AccountLoginRequest(private val activity: AccountLoginActivity) : suspend () -> ApiResponse<UserBean?> {
    override suspend fun invoke() = Repository.executeHttp(AccountLoginContinuation(activity.viewModel.username.value ?: "", activity.viewModel.password.value ?: ""))
}

/*
 * Wraps the email login call as a suspend function. When invoked, it builds an EmailLoginCoroutine
 * from the view model's email and phone values, turning null values into empty strings.
 */
package com.app.ui.login

import com.common.net.EmailLoginCoroutine
import com.common.net.Repository
import com.common.bean.UserBean
import com.norvonor.net.entity.ApiResponse

class EmailLoginRequest(private val activity: EmailLoginActivity) : suspend () -> ApiResponse<UserBean?> {
    override suspend fun invoke() = Repository.executeHttp(EmailLoginCoroutine(activity.viewModel.email.value ?: "", activity.viewModel.phone.value ?: ""))
}

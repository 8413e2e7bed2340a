/*
 * Wraps registration as a suspend function that builds a RegisterCoroutine from the view model's
 * username and pin at call time, sending null values as empty strings.
 */
package com.app.ui.login

import com.common.net.RegisterCoroutine
import com.common.net.Repository
import com.common.bean.UserBean
import com.norvonor.net.entity.ApiResponse

class RegisterRequest(private val activity: RegisterActivity) : suspend () -> ApiResponse<UserBean?> {
    override suspend fun invoke() = Repository.executeHttp(RegisterCoroutine(activity.viewModel.username.value ?: "", activity.viewModel.pin.value ?: ""))
}

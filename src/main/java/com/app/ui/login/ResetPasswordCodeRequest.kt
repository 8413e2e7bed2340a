/*
 * Wraps the reset code request as a suspend function that holds a fixed code and sends it with the
 * view model's current email to Repository.search.
 */
package com.app.ui.login

import com.common.net.Repository
import com.norvonor.net.entity.ApiResponse

class ResetPasswordCodeRequest(private val activity: ResetPasswordActivity, private val code: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke() = Repository.search(activity.viewModel.email.value ?: "", code)
}

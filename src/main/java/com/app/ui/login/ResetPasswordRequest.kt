/*
 * Wraps the password reset call as a suspend function. When invoked, it builds a
 * ResetPasswordCoroutine from username, pinConfirm, email and phone in that order, turning each
 * null value into an empty string.
 */
package com.app.ui.login

import com.common.net.Repository
import com.common.net.ResetPasswordCoroutine
import com.norvonor.net.entity.ApiResponse

class ResetPasswordRequest(private val activity: ResetPasswordActivity) : suspend () -> ApiResponse<Any?> {
    override suspend fun invoke() = Repository.executeHttp(ResetPasswordCoroutine(
        activity.viewModel.username.value ?: "",
        activity.viewModel.pinConfirm.value ?: "",
        activity.viewModel.email.value ?: "",
    activity.viewModel.phone.value ?: ""))
}

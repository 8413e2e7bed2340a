package com.app.ui.login

import com.common.net.Repository
import com.common.net.ResetPasswordCoroutine

/**
 * Argument order matters: username, confirmed pin, email, phone. Each null becomes an empty
 * string.
 */
suspend fun resetPasswordRequest(activity: ResetPasswordActivity) = Repository.executeHttp(ResetPasswordCoroutine(
        activity.viewModel.username.value ?: "",
        activity.viewModel.pinConfirm.value ?: "",
        activity.viewModel.email.value ?: "",
    activity.viewModel.phone.value ?: ""))

package com.app.ui.login

import com.common.net.EmailLoginCoroutine
import com.common.net.Repository

/**
 * Sends the email and phone values, with empty strings in place of nulls.
 */
suspend fun emailLoginRequest(activity: EmailLoginActivity) = Repository.executeHttp(EmailLoginCoroutine(activity.viewModel.email.value ?: "", activity.viewModel.phone.value ?: ""))

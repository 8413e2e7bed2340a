package com.app.ui.login

import com.common.net.RegisterCoroutine
import com.common.net.Repository

/**
 * Registers with the username and pin, with empty strings in place of nulls.
 */
suspend fun registerRequest(activity: RegisterActivity) = Repository.executeHttp(RegisterCoroutine(activity.viewModel.username.value ?: "", activity.viewModel.pin.value ?: ""))

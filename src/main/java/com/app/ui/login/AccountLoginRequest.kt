package com.app.ui.login

import com.common.net.AccountLoginContinuation
import com.common.net.Repository

/**
 * Null username or pin values are sent as empty strings, and the request still goes out.
 */
suspend fun accountLoginRequest(activity: AccountLoginActivity) = Repository.executeHttp(AccountLoginContinuation(activity.viewModel.username.value ?: "", activity.viewModel.pin.value ?: ""))

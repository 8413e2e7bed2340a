/*
 * Sends the view model's email, or an empty string if it is unset, together with the given code to
 * Repository.search.
 */
package com.app.ui.login

import com.common.net.Repository

suspend fun emailLoginCodeRequest(activity: EmailLoginActivity, code: String) = Repository.search(activity.viewModel.email.value ?: "", code)

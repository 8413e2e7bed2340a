/*
 * Suspending request body that matches the first get-code request but uses the view model's
 * password value as the first argument, turning a null into an empty string before
 * Repository.search.
 */
package com.app.ui.settings

import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class BindEmailGetCode2Coroutine(private val activity: BindEmailActivity, private val code: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        val emailVal = (activity.viewModel as VerificationViewModel).password.value ?: ""
        val codeVal = code
        return Repository.search(emailVal, codeVal)
    }
}

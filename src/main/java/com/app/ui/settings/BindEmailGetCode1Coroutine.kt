/*
 * Suspending request body that takes the view model's email value, or an empty string when it is
 * null, together with the code given at construction, and passes both to Repository.search.
 */
package com.app.ui.settings

import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class BindEmailGetCode1Coroutine(private val activity: BindEmailActivity, private val code: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        val emailVal = (activity.viewModel as VerificationViewModel).email.value ?: ""
        val codeVal = code
        return Repository.search(emailVal, codeVal)
    }
}

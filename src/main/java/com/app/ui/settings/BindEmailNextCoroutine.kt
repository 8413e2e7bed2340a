/*
 * Suspending request body that sends the view model's email and phone values to
 * Repository.executeHttp in a CheckEmailContinuation whose first argument is null, turning each
 * null value into an empty string first.
 */
package com.app.ui.settings

import com.common.net.CheckEmailContinuation
import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class BindEmailNextCoroutine(private val activity: BindEmailActivity) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        val emailVal = (activity.viewModel as VerificationViewModel).email.value ?: ""
        val codeVal = (activity.viewModel as VerificationViewModel).phone.value ?: ""
        return Repository.executeHttp(CheckEmailContinuation(null, emailVal, codeVal))
    }
}

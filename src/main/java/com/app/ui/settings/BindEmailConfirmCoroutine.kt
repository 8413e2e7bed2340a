/*
 * Suspending request body that reads two strings from the activity's view model, turns a null into
 * an empty string, and sends them through Repository.executeHttp in a CheckEmailContinuation.
 */
package com.app.ui.settings

import com.common.net.CheckEmailContinuation
import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class BindEmailConfirmCoroutine(private val activity: BindEmailActivity) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> {
        // The cast assumes the view model is a VerificationViewModel, and any other type throws
        // ClassCastException here.
        val emailVal = (activity.viewModel as VerificationViewModel).password.value ?: ""
        val codeVal = (activity.viewModel as VerificationViewModel).code.value ?: ""
        return Repository.executeHttp(CheckEmailContinuation(null, emailVal, codeVal))
    }
}

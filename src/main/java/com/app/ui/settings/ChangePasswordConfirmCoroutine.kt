/*
 * Suspending request body that reads the pin and pinConfirm values from the view model, turns each
 * null into an empty string, and sends both through Repository.executeHttp as a
 * ChangePasswordContinuation.
 */
package com.app.ui.settings

import com.common.net.ChangePasswordContinuation
import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class ChangePasswordConfirmCoroutine(private val activity: ChangePasswordActivity) : suspend () -> ApiResponse<Any?> {
    override suspend fun invoke(): ApiResponse<Any?> {
        val pinVal = (activity.viewModel as VerificationViewModel).pin.value ?: ""
        val conf = (activity.viewModel as VerificationViewModel).pinConfirm.value ?: ""
        return Repository.executeHttp(ChangePasswordContinuation(pinVal, conf))
    }
}

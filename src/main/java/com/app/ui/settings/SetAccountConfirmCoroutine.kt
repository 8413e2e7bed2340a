/*
 * A suspending request that reads username, pinConfirm, email and phone from the activity's
 * VerificationViewModel, using empty strings for unset values, and runs them as a
 * SetAccountCoroutine through Repository.executeHttp.
 */
package com.app.ui.settings

import com.common.net.SetAccountCoroutine
import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class SetAccountConfirmCoroutine(private val activity: SetAccountActivity) : suspend () -> ApiResponse<Any?> {
    /**
     * Each read casts viewModel, which throws unless it is a VerificationViewModel.
     */
    override suspend fun invoke() = Repository.executeHttp(
        SetAccountCoroutine(
            (activity.viewModel as VerificationViewModel).username.value ?: "",
            (activity.viewModel as VerificationViewModel).pinConfirm.value ?: "",
            (activity.viewModel as VerificationViewModel).email.value ?: "",
            (activity.viewModel as VerificationViewModel).phone.value ?: ""
        )
    )
}

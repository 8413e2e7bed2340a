package com.app.ui.settings

import com.common.net.SetAccountCoroutine
import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel

/**
 * Unset form fields are sent as empty strings, not nulls; the cast assumes this activity's
 * viewModel is a VerificationViewModel and throws otherwise.
 */
suspend fun SetAccountActivity.setAccountConfirmCoroutine(): Any? {
    return Repository.executeHttp(
        SetAccountCoroutine(
            (viewModel as VerificationViewModel).username.value ?: "",
            (viewModel as VerificationViewModel).pinConfirm.value ?: "",
            (viewModel as VerificationViewModel).email.value ?: "",
            (viewModel as VerificationViewModel).phone.value ?: ""
        )
    )
}

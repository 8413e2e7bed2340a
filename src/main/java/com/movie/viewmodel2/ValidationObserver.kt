/*
 * Recomputes a VerificationViewModel flag on any source change. Index 0 sets pinValid when pin,
 * pinConfirm and pinRepeat all reach 6 characters; any other index sets credentialsValid from
 * isEmail(password) and a code of exactly 6 characters.
 */
package com.movie.viewmodel2

import androidx.lifecycle.Observer

class ValidationObserver(val viewModel: VerificationViewModel, val sourceIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (sourceIndex) {
            0 -> viewModel.pinValid.value =
                (viewModel.pin.value?.length ?: 0) >= 6 && (viewModel.pinConfirm.value?.length ?: 0) >= 6 && (viewModel.pinRepeat.value?.length ?: 0) >= 6
            else -> viewModel.credentialsValid.value =
                isEmail(viewModel.password.value) && (viewModel.code.value?.length ?: 0) == 6
        }
    }
}

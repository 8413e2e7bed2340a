/*
 * Re-reads VerificationViewModel fields whenever any watched source changes and ignores the
 * emitted value. sourceIndex picks which flag is set, and a missing value counts as length 0.
 */
package com.movie.viewmodel2

import androidx.lifecycle.Observer

class ProgressObserver(val viewModel: VerificationViewModel, val sourceIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (sourceIndex) {
            // Index 0 sets usernameValid when pin has 6 or more characters and username has 4 or
            // more.
            0 -> { viewModel.usernameValid.value = (viewModel.pin.value?.length ?: 0) >= 6 && (viewModel.username.value?.length ?: 0) >= 4 }

            else -> {  viewModel.submitEnabled.value = (viewModel.username.value?.length ?: 0) >= 4 && isEmail(viewModel.email.value) &&
                        (viewModel.phone.value?.length ?: 0) == 6 && (viewModel.pinConfirm.value?.length ?: 0) >= 6 && (viewModel.pinRepeat.value?.length ?: 0) >= 6 }
        }
    }
}

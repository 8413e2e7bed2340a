package com.movie.viewmodel2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.u

/**
 * Index 0 recomputes usernameValid and any other index recomputes submitEnabled. Each source is
 * reread, so the order of changes does not matter.
 */
class ProgressObserver(val viewModel: VerificationViewModel, val sourceIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (sourceIndex) {
            0 -> { viewModel.usernameValid.value = u.z(viewModel.pin.value) >= 6 && u.z(viewModel.username.value) >= 4 }

            else -> {  viewModel.submitEnabled.value = u.z(viewModel.username.value) >= 4 && u.n(viewModel.email.value) &&
                        u.z(viewModel.phone.value) == 6 && u.z(viewModel.pinConfirm.value) >= 6 && u.z(viewModel.pinRepeat.value) >= 6 }
        }
    }
}

package com.movie.viewmodel2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.u

/**
 * One class serves two mediators. Index 0 recomputes pinValid, and any other index recomputes
 * credentialsValid. The emitted value is ignored; every source is reread.
 */
class ValidationObserver(val viewModel: VerificationViewModel, val sourceIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (sourceIndex) {
            0 -> viewModel.pinValid.value =
                u.z(viewModel.pin.value) >= 6 && u.z(viewModel.pinConfirm.value) >= 6 && u.z(viewModel.pinRepeat.value) >= 6
            else -> viewModel.credentialsValid.value =
                u.n(viewModel.password.value) && u.z(viewModel.code.value) == 6
        }
    }
}

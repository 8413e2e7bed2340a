package com.app.ui.settings

import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel

/**
 * A missing email is sent as an empty string along with the given uuid.
 */
suspend fun SetAccountActivity.sendCodeCoroutine(uuid: String): Any? {
    return Repository.search(
        (viewModel as VerificationViewModel).email.value ?: "",
        uuid
    )
}

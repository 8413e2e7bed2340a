/*
 * A suspending request that passes the activity's email, or an empty string when it is unset, with
 * the given uuid to Repository.search.
 */
package com.app.ui.settings

import com.common.net.Repository
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.entity.ApiResponse

class SendCodeCoroutine(private val activity: SetAccountActivity, private val uuid: String) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke() = Repository.search(
        (activity.viewModel as VerificationViewModel).email.value ?: "",
        uuid
    )
}

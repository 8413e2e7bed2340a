/*
 * Success callback that ignores the result and stores a fixed value in the view model's
 * retryCount.
 */
package com.app.ui.settings

import com.movie.viewmodel2.VerificationViewModel

class BindEmailStepAction(private val activity: BindEmailActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (activity.viewModel as VerificationViewModel).retryCount.value = 2
    }
}

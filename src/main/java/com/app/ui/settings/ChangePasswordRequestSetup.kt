/*
 * Request configuration for the password change that sets only the success callback, which shows a
 * toast and closes the activity.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class ChangePasswordRequestSetup<T>(private val activity: ChangePasswordActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = ChangePasswordSuccessAction(activity)
    }
}

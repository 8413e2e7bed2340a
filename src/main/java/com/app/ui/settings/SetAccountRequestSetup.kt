/*
 * Request configuration for the account screen that sets only the success callback, which starts
 * the resend timer.
 */
package com.app.ui.settings

import com.norvonor.net.RequestResultBuilder

class SetAccountRequestSetup<T>(private val activity: SetAccountActivity) : (RequestResultBuilder<T>) -> Unit {
    override fun invoke(rb: RequestResultBuilder<T>) {
        rb.onSuccess = SetAccountLogoutAction(activity)
    }
}

/*
 * Wires a request's success and failure callbacks to the account screen, so a finished request
 * shows a toast and hides loading, and a successful one also closes the screen.
 */
package com.app.ui.settings

import com.norvonor.R
import com.norvonor.net.RequestResultBuilder
import com.norvonor.util.ToastUtil
import com.common.GlobalViewModel

class RequestConfigurer<T>(private val activity: SetAccountActivity) :
    (RequestResultBuilder<T>) -> Unit {
    override fun invoke(b: RequestResultBuilder<T>) {
        // Closing waits for the refreshUserInfo callback, so user info reloads before the screen
        // finishes.
        b.onSuccess = {
            GlobalViewModel.sharedInstance.refreshUserInfo {
                ToastUtil.showToast(R.string.success)
                activity.hideLoading()
                activity.finish()
            }

            Unit
        }
        b.onFailure = { _, _, msg ->
            ToastUtil.showToast(msg)
            activity.hideLoading()
            Unit
        }
    }
}

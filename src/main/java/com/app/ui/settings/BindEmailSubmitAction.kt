/*
 * After a successful submit, it asks the shared GlobalViewModel to refresh user info and passes
 * the success action as its callback.
 */
package com.app.ui.settings

import com.common.GlobalViewModel

class BindEmailSubmitAction(private val activity: BindEmailActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        GlobalViewModel.sharedInstance.refreshUserInfo(BindEmailSuccessAction(activity))
    }
}

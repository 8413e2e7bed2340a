/*
 * Runs only when the result is a non-null UserBean: it shows a success toast, saves the user
 * through the global view model with the value 2, and closes the screen. A null result does
 * nothing.
 */
package com.app.ui.login

import com.norvonor.R.string
import com.norvonor.util.toast
import com.common.GlobalViewModel
import com.common.bean.UserBean

class AccountLoginSuccessHandler(private val activity: AccountLoginActivity) : (Any?) -> Unit {
	override fun invoke(result: Any?) {
		(result as UserBean?)?.let {
			toast(string.success)
			GlobalViewModel.sharedInstance.saveUserInfo(it, 2)
			activity.finish()
		}
	}
}

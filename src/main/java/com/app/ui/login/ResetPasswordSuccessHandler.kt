/*
 * Shows a success toast and closes the screen for any non-null result, without saving a user or
 * setting a result. A null result does nothing.
 */
package com.app.ui.login

import com.norvonor.R.string
import com.norvonor.util.toast

class ResetPasswordSuccessHandler(private val activity: ResetPasswordActivity) : (Any?) -> Unit {
	override fun invoke(result: Any?) {
		if (result != null) {
			toast(string.success)
			activity.finish()
		}
	}
}

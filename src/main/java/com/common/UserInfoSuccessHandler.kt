/*
 * Logs the user, saves it with 0 when non-null, and always records the current time as
 * savedTimestamp.
 */
package com.common

import com.apkfuns.logutils.LogUtils
import com.common.bean.UserBean

class UserInfoSuccessHandler(private val viewModel: GlobalViewModel) :
	(UserBean?) -> Unit
{
	override fun invoke(bean: UserBean?) {
		LogUtils.i(bean)
		if (bean != null) {
			viewModel.saveUserInfo(bean, 0)
		}
		viewModel.savedTimestamp = System.currentTimeMillis()
	}
}

/*
 * Overwrites the saved user info with a default-constructed UserBean, passing 4 alongside it.
 */
package com.common.net

import com.common.GlobalViewModel
import com.common.bean.UserBean

internal fun handleCodeErrorContinuation() {
    GlobalViewModel.sharedInstance.saveUserInfo(UserBean(), 4) }

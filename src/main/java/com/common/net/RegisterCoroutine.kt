/*
 * Invoking an instance runs the repository-built register call with the given email and password.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.UserBean

class RegisterCoroutine(email: String, password: String) : suspend () -> ApiResponse<UserBean?> by repository({
    service.register(email, password)
})

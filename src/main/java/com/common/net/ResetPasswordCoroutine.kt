/*
 * Invoking an instance passes the account, verification code and both new-password fields to
 * service.changePassword through repository, in constructor order.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class ResetPasswordCoroutine(
    account: String,
    verifyCode: String,
    newPassword: String,
    confirmPassword: String
) : suspend () -> ApiResponse<Any?> by repository({
    service.changePassword(
        account,
        verifyCode,
        newPassword,
        confirmPassword
    )
})

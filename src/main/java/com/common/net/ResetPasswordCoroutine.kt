package com.common.net

/**
 * The four arguments keep this order because service.changePassword takes them positionally.
 */
fun resetPasswordCoroutine(
    account: String,
    verifyCode: String,
    newPassword: String,
    confirmPassword: String
) = repository {
    service.changePassword(
        account,
        verifyCode,
        newPassword,
        confirmPassword
    )
}

/*
 * Defers a password change: invoking it sends the old password, then the new one, to
 * updatePassword.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse

class ChangePasswordContinuation(private val oldPassword: String, private val newPassword: String) : suspend () -> ApiResponse<Any?> {
    override suspend fun invoke() = Repository.service.updatePassword(oldPassword, newPassword)
}

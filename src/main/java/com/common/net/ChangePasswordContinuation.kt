package com.common.net

/**
 * Argument order matters: old password first, then new, matching updatePassword.
 */
internal suspend fun changePasswordContinuation(oldPassword: String, newPassword: String) =
    Repository.service.updatePassword(oldPassword, newPassword)

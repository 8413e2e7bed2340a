package com.common.net

/**
 * Forwards email, code and type in that order to checkEmail.
 */
internal suspend fun checkEmailContinuation(email: String, code: String, type: String) =
    Repository.service.checkEmail(email, code, type)

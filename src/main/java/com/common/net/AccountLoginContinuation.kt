package com.common.net

/**
 * Credentials are forwarded as given; any encoding happens inside the service method.
 */
internal suspend fun accountLoginContinuation(account: String, password: String) =
    Repository.service.login(account, password)

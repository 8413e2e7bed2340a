package com.common.net

/**
 * Fetches the VIP configuration list; no parameters are sent.
 */
internal suspend fun vipSchemeContinuation() = Repository.service.getVipConfigs()

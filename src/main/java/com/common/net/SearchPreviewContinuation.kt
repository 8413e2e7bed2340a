package com.common.net

/**
 * Passes the keyword unchanged; empty or untrimmed input reaches the service as is.
 */
internal suspend fun searchPreviewContinuation(keyword: String) = Repository.service.searchLucene(keyword)

package com.common.net

/**
 * Suspends until the service call completes; callers must run it inside a coroutine.
 */
internal suspend fun searchHotsContinuation() = Repository.service.getTopSearchData()

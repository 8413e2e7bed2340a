package com.common

import com.common.net.BusinessRepository
import com.common.net.SearchHotsContinuation

/**
 * Suspends until the hot-search request finishes; the continuation starts with a null argument.
 */
suspend fun searchHotsFetch() =
            BusinessRepository.execute(
                SearchHotsContinuation(null)
            )

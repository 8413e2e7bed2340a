package com.common

import com.common.net.Repository
import com.common.net.SearchHotsContinuation

/**
 * Suspends until the hot-search request finishes.
 */
suspend fun searchHotsFetch() =
            Repository.executeHttp(
                SearchHotsContinuation()
            )

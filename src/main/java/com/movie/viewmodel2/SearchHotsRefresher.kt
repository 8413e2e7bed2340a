package com.movie.viewmodel2

import com.common.net.Repository
import com.common.net.SearchHotsContinuation

class SearchHotsRefresher {
    /**
     * A new hot-search request on each call.
     */
    suspend operator fun invoke() =
        Repository.executeHttp(SearchHotsContinuation())
}

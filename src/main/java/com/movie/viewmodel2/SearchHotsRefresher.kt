/*
 * Suspending request that fetches hot-search data through the repository; hotList passes it to
 * launchRequestInViewModel with SearchHotRequestInit.
 */
package com.movie.viewmodel2

import com.common.net.Repository
import com.common.bean.SearchHotBean
import com.norvonor.net.entity.ApiResponse
import com.common.net.SearchHotsContinuation

class SearchHotsRefresher : suspend () -> ApiResponse<SearchHotBean> {
    override suspend fun invoke() =
        Repository.executeHttp(SearchHotsContinuation())
}

/*
 * Suspend function object whose invoke executes a HomeTabsCoroutine request on
 * Repository.httpClient and returns the ApiResponse as received.
 */
package com.movie.viewmodel2

import com.common.net.HomeTabsCoroutine
import com.common.net.Repository
import com.common.bean.HomeTabBean
import com.norvonor.net.entity.ApiResponse

/** HomeViewModel 拉取首页标签时执行的挂起请求 */
class TabsFetchCoroutine : suspend () -> ApiResponse<List<HomeTabBean>> {
        override suspend fun invoke(): ApiResponse<List<HomeTabBean>> { return Repository.httpClient.executeHttp(HomeTabsCoroutine()) }

}

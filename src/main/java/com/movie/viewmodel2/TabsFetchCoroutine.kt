package com.movie.viewmodel2

import com.common.net.HomeTabsCoroutine
import com.common.net.Repository

/** HomeViewModel 拉取首页标签时执行的挂起请求 */
class TabsFetchCoroutine : suspend () -> Any? {
        /**
         * Returns the executeHttp result unchanged; the caller interprets it.
         */
        override suspend fun invoke(): Any? { return Repository.httpClient.executeHttp(HomeTabsCoroutine()) }

}

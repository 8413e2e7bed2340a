/*
 * Takes no arguments; invoking it fetches the top search data from the service.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.SearchHotBean

class SearchHotsContinuation : suspend () -> ApiResponse<SearchHotBean> {
    override suspend fun invoke() = Repository.service.getTopSearchData()
}

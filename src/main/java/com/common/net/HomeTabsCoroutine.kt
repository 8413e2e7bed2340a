/*
 * Wraps the home columns request as a suspend function object calling Repository.service.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.HomeTabBean

class HomeTabsCoroutine : suspend () -> ApiResponse<List<HomeTabBean>> {
    override suspend fun invoke() = Repository.service.getColumns()
}

/*
 * Fetches one page of home data for a tab; page and tabId are captured when built.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.HomeBean

class HomeDataByTabCoroutine(
    private val page: Int,
    private val tabId: Int
) : suspend () -> ApiResponse<List<HomeBean>> {
    override suspend fun invoke() = Repository.service.getMain(page, tabId)
}

/*
 * Fetches one genre's home data; genreId is fixed at construction and sent on every invoke.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.HomeBean

class HomeDataByGenreCoroutine(private val genreId: Int) : suspend () -> ApiResponse<List<HomeBean>> {
    override suspend fun invoke() = Repository.service.getColumnData(genreId)
}

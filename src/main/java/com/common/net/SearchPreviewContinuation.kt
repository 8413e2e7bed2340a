/*
 * Defers a keyword search: invoking it passes the stored keyword to searchLucene.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class SearchPreviewContinuation(private val keyword: String) : suspend () -> ApiResponse<List<MovieBean>?> {
    override suspend fun invoke() = Repository.service.searchLucene(keyword)
}

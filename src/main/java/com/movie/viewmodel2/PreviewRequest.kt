/*
 * Suspending search-preview request: each call sends the stored keywords through the repository
 * and returns the response with a nullable movie list.
 */
package com.movie.viewmodel2

import com.common.net.Repository
import com.common.bean.MovieBean
import com.norvonor.net.entity.ApiResponse
import com.common.net.SearchPreviewContinuation

class PreviewRequest(
    private val keywords: String
) : suspend () -> ApiResponse<List<MovieBean>?> {
    override suspend fun invoke() =
        Repository.executeHttp(SearchPreviewContinuation(keywords))
}

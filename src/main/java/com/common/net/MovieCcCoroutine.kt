/*
 * Requests a page of subtitles for a movie, passing movieId, page and pageSize in that order.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.VideoBean

class MovieCcCoroutine(
    private val movieId: Int,
    private val page: Int,
    private val pageSize: Int
) : suspend () -> ApiResponse<List<VideoBean>?> {
    override suspend fun invoke() = Repository.service.getSubtitle(movieId, page, pageSize)
}

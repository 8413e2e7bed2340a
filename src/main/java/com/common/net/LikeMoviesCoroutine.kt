/*
 * Fetches the liked movies for userId; the list inside the response may be null.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class LikeMoviesCoroutine(private val userId: Int) : suspend () -> ApiResponse<List<MovieBean>?> {
    override suspend fun invoke() = Repository.service.getVideoLike(userId)
}

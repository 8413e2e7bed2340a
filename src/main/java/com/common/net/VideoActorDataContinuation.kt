/*
 * Fixes the actor id, so each invoke supplies only page and pageSize to getVideosByCast.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class VideoActorDataContinuation(private val actorId: String) : suspend (Int, Int) -> ApiResponse<List<MovieBean>> {
    override suspend fun invoke(page: Int, pageSize: Int) = Repository.service.getVideosByCast(actorId, page, pageSize)
}

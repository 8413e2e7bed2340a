/*
 * Fixes the topic id, so each invoke supplies only page and pageSize to getTopicVideos.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.MovieBean

class TopicVideosContinuation(private val topicId: Int) : suspend (Int, Int) -> ApiResponse<List<MovieBean>> {
    override suspend fun invoke(page: Int, pageSize: Int) = Repository.service.getTopicVideos(topicId, page, pageSize)
}

/*
 * Defers a topic lookup: invoking it fetches the topic with the stored id.
 */
package com.common.net

import com.norvonor.net.entity.ApiResponse
import com.common.bean.TopicBean

class TopicDetailContinuation(private val topicId: Int) : suspend () -> ApiResponse<TopicBean> {
    override suspend fun invoke() = Repository.service.getTopic(topicId)
}

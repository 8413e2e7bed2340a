/*
 * Suspend function object that fetches the topic detail for the activity's topicId through
 * Repository.executeHttp and returns the ApiResponse.
 */
package com.app.ui.video

import com.common.bean.TopicBean
import com.common.net.Repository
import com.norvonor.net.entity.ApiResponse
import com.common.net.TopicDetailContinuation

class TopicDetailCoroutine(private val activity: TopicActivity) : suspend () -> ApiResponse<TopicBean> {

    override suspend operator fun invoke(): ApiResponse<TopicBean> = Repository.executeHttp(TopicDetailContinuation(activity.topicId))
}

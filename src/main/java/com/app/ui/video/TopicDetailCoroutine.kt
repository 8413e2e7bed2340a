package com.app.ui.video

import com.common.net.Repository
import com.common.net.TopicDetailContinuation

class TopicDetailCoroutine(private val activity: TopicActivity) : suspend () -> Any? {

    /**
     * Suspends until the topic detail request for the activity's topic id completes and returns
     * its result.
     */
    override suspend operator fun invoke(): Any? = Repository.executeHttp(TopicDetailContinuation(activity.topicId))
}

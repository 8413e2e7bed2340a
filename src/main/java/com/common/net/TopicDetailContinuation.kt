package com.common.net

/**
 * Suspends on the service call; failures propagate to the calling coroutine.
 */
internal suspend fun topicDetailContinuation(topicId: Int) = Repository.service.getTopic(topicId)

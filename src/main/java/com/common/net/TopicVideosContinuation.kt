package com.common.net

/**
 * Paging values are passed through unchecked; callers supply valid page and size.
 */
internal suspend fun topicVideosContinuation(topicId: Int, page: Int, pageSize: Int) =
    Repository.service.getTopicVideos(topicId, page, pageSize)

/*
 * Builds a paged flow of MovieBean items for the activity's topicId, caches it in the activity's
 * lifecycle scope and feeds every PagingData to the adapter; it suspends while collecting.
 */
package com.app.ui.video

import androidx.lifecycle.lifecycleScope
import androidx.paging.cachedIn
import com.common.bean.MovieBean
import com.common.net.Repository
import com.common.net.TopicVideosContinuation

suspend fun TopicActivity.getTopicVideosCoroutine() {
    Repository.createPagingFlow<MovieBean, MovieBean>(fetchPage = TopicVideosContinuation(topicId))
        .cachedIn(lifecycleScope)
        .collect { pagingData ->
            adapter.submitData(pagingData)
        }
}

/*
 * Configures a request builder so that a successful, non-null TopicBean is written into the
 * activity's topics value, while a null result is ignored.
 */
package com.app.ui.video

import com.norvonor.net.RequestResultBuilder
import com.common.bean.TopicBean

internal class RequestLauncher(private val activity: TopicActivity) :
    (RequestResultBuilder<TopicBean>) -> Unit {
    override fun invoke(builder: RequestResultBuilder<TopicBean>) {
        builder.onSuccess = { topicBean: TopicBean? ->
            topicBean?.let { activity.topics.value = it }
        }
    }
}

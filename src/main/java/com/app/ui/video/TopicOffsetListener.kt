/*
 * Maps how far the app bar has collapsed onto the activity's loading flag and toolbar background
 * alpha, and enables swipe refresh only when fully expanded.
 */
package com.app.ui.video

import com.app.databinding2.ActivityTopicBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class TopicOffsetListener(private val binding: ActivityTopicBinding, private val activity: TopicActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val abs = abs(verticalOffset)
        // With a range of 300, offset -150 gives 0.5: loading stays false, since it needs more
        // than 0.5, and alpha becomes 127.
        val progress = abs * 1.0f / binding.appBar.totalScrollRange
        activity.loading.value = progress > 0.5
        activity.toolbarBackground.value = activity.backgroundDrawable.apply { alpha = (255 * progress).toInt() }
        binding.swipeRefresh.isEnabled = (verticalOffset == 0)
    }
}

package com.norvonor.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 动画结束后，设置 View 的状态为不可见
 * @param view 设置状态的 View
 * @param visible true-VISIBLE，false-GONE
 */
class GoneOnAnimationFinish(
        private val view: View, private val visible: Boolean
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        // GONE removes the view from layout, so surrounding views may shift.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}

package com.norvonor.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 动画结束后，设置 View 的状态为不可见
 * @param view 设置状态的 View
 * @param invisible true-INVISIBLE，false-VISIBLE
 */
class InvisibleOnAnimationFinish(
        private val view: View, private val invisible: Boolean
) : RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    override fun onAnimationsFinished() {
        // INVISIBLE keeps layout space, unlike GONE.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

}

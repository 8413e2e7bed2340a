/*
 * When run, captures the target's current height, bottom padding and bottom margin as base values.
 * It then installs a BottomInsetsListener that adds the system bar bottom inset to those values,
 * and requests insets again so the change applies at once.
 */
package com.norvonor.util.ktx.bar

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

internal class ApplyInsetsRunnable(
    val target: View,
    val addExtraBottomPadding: Boolean,
    val adjustHeight: Boolean,
    val adjustBottomMargin: Boolean
) : Runnable {
    /**
     * Fixed at false, so the listener changes padding only when addExtraBottomPadding is true.
     */
    val padBottomInset: Boolean = false

    override fun run() {
        val paddingHeight = target.height
        val paddingBottom = target.paddingBottom
        val paddingBottomMargin = (target.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(
            target,
            BottomInsetsListener(
                addExtraBottomPadding,
                padBottomInset,
                paddingBottom,
                paddingHeight,
                paddingBottomMargin,
                adjustHeight,
                adjustBottomMargin
            )
        )
        target.requestApplyInsets()
    }
}

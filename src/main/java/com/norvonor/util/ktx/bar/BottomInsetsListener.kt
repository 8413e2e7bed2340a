package com.norvonor.util.ktx.bar

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 *
 * Listen to invocations to onApplyWindowInsets, ensuring that navigation bar bottom of space has
 * been applied to target views.
 */
internal class BottomInsetsListener(
    val addExtraBottomPadding: Boolean,
    val padBottomInset: Boolean,
    val extraBottomPadding: Int,
    val baseHeight: Int,
    val baseBottomMargin: Int,
    val adjustHeight: Boolean,
    val adjustBottomMargin: Boolean
) : OnApplyWindowInsetsListener {

    /**
     * Returns the insets unconsumed so child views still receive them.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        // Bottom padding: apply bottom padding
        // to move content out of the deadspot where the extra system buttons are
        if (addExtraBottomPadding || padBottomInset) {
            // Replaces the bottom padding outright rather than adding to it, so repeated inset
            // dispatches never accumulate.
            var spacing = systemBarInsets.bottom
            if (addExtraBottomPadding) {
                // Add dead spot inset plus any additional padding specified
                spacing += extraBottomPadding
            }
            // Skipping an unchanged value avoids a needless layout request on every inset
            // dispatch.
            if (view.paddingBottom != spacing) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, spacing)
            }
        }

        // Base values are captured once, before the listener is installed, so each dispatch
        // recomputes from them instead of stacking on the current size.
        val newHeight = baseHeight + systemBarInsets.bottom
        val newBottomMargin = baseBottomMargin + systemBarInsets.bottom
        val heightAdjustmentNeeded = adjustHeight && newHeight != view.height
        val bottomMarginAdjustmentNeeded =
            adjustBottomMargin && newBottomMargin != (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        if (heightAdjustmentNeeded || bottomMarginAdjustmentNeeded) {
            // Casts unconditionally: when either adjustment is needed, the view must use
            // MarginLayoutParams or this throws.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            if (adjustHeight) {
                layoutParams.height = newHeight
            }
            if (adjustBottomMargin) {
                layoutParams.bottomMargin = newBottomMargin
            }
            // Reassigning the params triggers the layout pass that applies the new height and
            // margin.
            view.layoutParams = layoutParams
        }
        return insets
    }
}

/*
 * On each app bar offset change, caches the bar's total scroll range in the activity's
 * selectedIndex while it is still zero, sets autoLoad while the bar is less than half collapsed,
 * and enables pull-to-refresh only when fully expanded.
 */
package com.app.ui.video

import com.app.databinding2.FilterActivityBinding
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class FilterOffsetListener(
    private val activity: FilterActivity,
    private val binding: FilterActivityBinding,
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.apply {
            if (selectedIndex == 0) {
                selectedIndex = this@FilterOffsetListener.binding.appBar.totalScrollRange
            }
            // With a range of 400, offset -150 gives 150 < 200, so autoLoad is true; offset -250
            // gives false.
            viewModel.autoLoad = abs(verticalOffset) < selectedIndex / 2
            val requireEnabled = (verticalOffset == 0)
            if (requireEnabled != this@FilterOffsetListener.binding.refreshLayout.isEnabled) {
                this@FilterOffsetListener.binding.refreshLayout.isEnabled = requireEnabled
            }
        }
    }
}

/*
 * Each app bar offset change recomputes whether the detail screen's refresh layout is enabled, so
 * scrolling back to offset 0 turns it on again.
 */
package com.app.ui

import com.app.databinding.DetailBaseBinding
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
    private val binding: DetailBaseBinding
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // 仅在 AppBar 完全展开时允许下拉刷新
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }
}

/*
 * Shows genres in a three-column grid, with a tab strip holding two tabs kept in step with the
 * list in both directions. Choosing a tab looks up that tab's start position in
 * adapter.genrePositions and scrolls there through scrollToPosition. Scrolling the list selects
 * the tab with the greatest start position at or above the first visible item. Three flags stop
 * the two directions from fighting: tabListenerEnabled, syncTabWithScroll and
 * pendingScrollPosition.
 */
package com.app.ui.home

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R.layout
import com.home.adapter.GenreAdapter
import com.app.databinding2.TabListBinding
import com.app.ui.video.FilterActivity
import com.movie.viewmodel2.HomeViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.util.ktx.getString2
import com.common.GlobalViewModel
import com.common.R.string
import com.common.ad.adview.BannerAdView
import com.common.bean.GenreBean
import com.google.android.material.tabs.TabLayout

class CategoryFragment : BaseFragment<TabListBinding, HomeViewModel>(
    layout.fragment_category,
    HomeViewModel::class.java
) {

    private lateinit var adapter: GenreAdapter
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Previous scroll state, so that onScrollStateChanged can tell whether a new state began from
     * idle.
     */
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * False while a settling scroll that started straight from idle is running. That is a smooth
     * scroll started in code, and the tab strip should not flicker through the tabs it passes.
     */
    private var syncTabWithScroll = true
    /**
     * Cleared while onScrolled selects a tab itself, so onTabSelected does not start a second
     * scroll back.
     */
    private var tabListenerEnabled = true
    // position still to be aligned once the running smooth scroll stops
    private var pendingScrollPosition = -1

    override fun getBindingVariables(): BindingVariables {
        adapter = GenreAdapter().also { adapter ->
            adapter.clickListener = { _, item: GenreBean?, _, _ ->
                if (item != null) FilterActivity.start(requireContext(), item)
            }
        }
        layoutManager = GridLayoutManager(requireContext(), 3).apply {
            // Items of view type 1 take one of the three columns. Every other type fills a whole
            // row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == 1) 1 else 3
            }
        }
        // ids of the layout's data binding variables
        return BindingVariables(16, this).apply {
            addVariable(40, viewModel)
            addVariable(26, layoutManager)
            addVariable(2, adapter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.tabLayout?.run {
            addTab(newTab().also { it.text = getString2(string.movie_type_movie) })
            addTab(newTab().also { it.text = getString2(string.movie_type_tv) })
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tab = tab ?: return
                    if (!tabListenerEnabled) return
                    val position = adapter.genrePositions[tab.position] ?: return
                    scrollToPosition(position)
                }

            })
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener)
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!syncTabWithScroll) return
            val tabLayout = binding?.tabLayout ?: return
            // Example: genrePositions {0=0, 1=24} with first visible item 30 keeps both keys and
            // picks tab 1. With first visible item 10 it picks tab 0.
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastPosition =
                adapter.genrePositions.filter { it.value <= firstVisibleItemPosition }.keys.maxOrNull()

            // Returns when no tab starts at or above the first visible item, or when the right tab
            // is already selected.
            if (lastPosition == null || lastPosition == tabLayout.selectedTabPosition)
                return
            val tab = tabLayout.getTabAt(lastPosition)
            if (tab != null) {
                tabListenerEnabled = false
                tabLayout.selectTab(tab, true)
                tabListenerEnabled = true
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // From idle, DRAGGING turns syncing on and SETTLING turns it off. A fling goes
            // DRAGGING then SETTLING, so scrollState is not idle at that point and syncing stays
            // on.
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                syncTabWithScroll = newState != RecyclerView.SCROLL_STATE_SETTLING
            }
            // When the list stops after scrolling down toward a target, the target is now on
            // screen. A second call moves it to the top.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingScrollPosition > 0) {
                scrollToPosition(pendingScrollPosition)
            }
            scrollState = newState
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleScope.launchWhenResumed {
            GlobalViewModel.sharedInstance.getAndSaveSearchHotsIfNeed()
            GlobalViewModel.sharedInstance.getAndSaveGenresIfNeed()
        }
    }

    override fun onDestroyView() {
        binding?.recyclerView?.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removes the banner added in onResume, so each resume does not stack a new banner on top
        // of an old one.
        if ((binding?.container?.childCount ?: 0) > 0) {
            binding?.container?.removeAllViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // A banner is added only while vipStatus is not true. A null value counts as not VIP.
        if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
            binding?.container?.addView(BannerAdView(requireContext()))
        }
    }

    /**
     * Brings the item at position to the top of the list. A target above the viewport is
     * smooth-scrolled to directly. A visible target is moved by its child view's top offset. A
     * target below the viewport is recorded as pending before scrolling, and the IDLE callback
     * finishes the alignment.
     */
    private fun scrollToPosition(position: Int) {
        val recyclerView = binding?.recyclerView ?: return
        pendingScrollPosition = -1
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        when {
            position < first -> {
                recyclerView.smoothScrollToPosition(position)
            }

            position <= last -> {
                // Children are laid out in adapter order, so child index is position minus first.
                // Example: first 10, position 14 gives child 4, and a top of 600 px scrolls 600 px
                // down.
                val targetIndex = position - first
                if (targetIndex < recyclerView.childCount) {
                    val targetView = recyclerView.getChildAt(targetIndex)
                    recyclerView.smoothScrollBy(0, targetView.top)
                }
            }

            else -> {
                // Must be set after the reset above and before the scroll, so the IDLE state that
                // ends this scroll sees it.
                pendingScrollPosition = position
                recyclerView.smoothScrollToPosition(position)
            }
        }
    }


}

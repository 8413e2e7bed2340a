/*
 * Shows a two-column grid of paged movie items with a banner ad and opens ADetailActivity for a
 * tapped item. The lazy grid manager and the view model reach the layout through the binding
 * variables, and HomeSpanSizeLookup sizes each cell from the view model's adapter. Network changes
 * go to ObserverHandler type 0, which loads data only while the list is empty. Window styling and
 * the VIP observer wait until the fragment is resumed. onDestroyView releases the ad, the layout
 * manager and the click listener.
 */
package com.app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ads.R
import com.app.databinding.ListBaseBinding
import com.movie.viewmodel.HomeViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.util.ktx.getColor
import com.norvonor.util.ktx.setUpWithPaging3Adapter
import com.common.App
import com.common.GlobalViewModel
import com.common.R as CommonR
import com.common.bean.MovieBean
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<ListBaseBinding, HomeViewModel>(
    R.layout.fragment_home_a, HomeViewModel::class.java
) {
    /**
     * Lazy, so it is built on first access in getBindingVariables. With two spans per row, a span
     * size of 2 fills a whole row and 1 takes half.
     */
    private val gridManager by lazy {
        GridLayoutManager(App.getContext(), 2).also { manager ->
            manager.spanSizeLookup = HomeSpanSizeLookup(this)
        }
    }
    /**
     * The view and both ints are ignored. A null item does nothing, and any other item opens the
     * detail screen with its id.
     */
    private val itemClickListener: (View, MovieBean?, Int, Int) -> Unit = { _, data, _, _ ->
        data?.let { ADetailActivity.start(requireContext(), it.id) }
    }

    // ids of the layout's data-binding variables
    override fun getBindingVariables(): BindingVariables =
        BindingVariables(16, this).apply {
            addVariable(26, gridManager)
            addVariable(40, viewModel)
        }

    override fun initView(savedInstanceState: Bundle?) {
        // Set here and cleared in onDestroyView, so the adapter held by the view model does not
        // keep this fragment after its view is gone.
        viewModel.pagingAdapter.itemClickListener = itemClickListener
        // The fragment is the lifecycle owner. On true, type 0 calls loadData only when the
        // adapter has no items.
        GlobalViewModel.sharedInstance.networkMonitor
            .observe(this, ObserverHandler(this, 0))
        binding?.let {
            // Runs in lifecycleScope, so the setup is tied to this fragment's lifecycle.
            lifecycleScope.launch { it.refreshLayout.setUpWithPaging3Adapter(viewModel.pagingAdapter) }
            it.adView.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The block runs once the fragment is resumed. It draws content behind a transparent
        // status bar with decor fitting turned off.
        lifecycleScope.launchWhenResumed {
            hostActivity?.let {
                it.window.setBackgroundDrawable(ColorDrawable(getColor(CommonR.color.colorWindowBackground)))
                it.window.statusBarColor = Color.TRANSPARENT
                WindowCompat.setDecorFitsSystemWindows(it.window, false)
            }
            GlobalViewModel.sharedInstance.vipStatus
                .observe(this@HomeFragment, AdObserver(1))
        }
    }

    override fun onDestroyView() {
        binding?.adView?.destroy()
        // gridManager is lazy and outlives the view. A layout manager can be attached to only one
        // RecyclerView, so it must be detached before a recreated view binds it again.
        binding?.recyclerView?.layoutManager = null
        viewModel.pagingAdapter.itemClickListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Turns off light status-bar appearance here; VipFragment turns it on when it resumes.
        requireActivity().window.let { WindowCompat.getInsetsController(it, it.decorView)?.isAppearanceLightStatusBars = false }
    }
}

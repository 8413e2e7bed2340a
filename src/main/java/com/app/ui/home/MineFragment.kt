/*
 * Shows play records in a fragment and opens the detail screen with a movie's id when one is
 * tapped. The layout is bound to its view model, the shared global view model and the record
 * adapter. On each resume a new banner ad is added to the frame layout unless VIP status is true.
 * Every pause removes it, so banners never stack up across resumes.
 */
package com.app.ui.home

import android.os.Bundle
import com.app.R
import com.home.adapter.PlayRecordAdapter
import com.app.databinding2.FragmentMineBinding
import com.app.ui.video.DetailActivity
import com.movie.viewmodel2.MineViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.common.GlobalViewModel
import com.common.ad.adview.BannerAdView
import com.app.ui.ObserverHandler

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>(
  R.layout.fragment_mine, MineViewModel::class.java
) {

  private val adapter = PlayRecordAdapter().apply {
    clickListener = { _, movie, _ ->
      movie?.let {
        DetailActivity.start(requireContext(), it.id)
      }
    }
  }

  override fun getBindingVariables(): BindingVariables {
    return BindingVariables(16, this).apply {
      addVariable(40, viewModel)
      addVariable(15, GlobalViewModel.sharedInstance)
      addVariable(2, adapter)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    GlobalViewModel.sharedInstance.networkMonitor.observe(this, ObserverHandler(this, 6))
  }


  override fun onPause() {
    super.onPause()
    if ((binding?.frameLayout?.childCount ?: 0) > 0) {
      binding?.frameLayout?.removeAllViews()
    }
  }

  override fun onResume() {
    super.onResume()
    // A VIP status that is null or false counts as not VIP, so the banner is added.
    if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
      binding?.frameLayout?.addView(BannerAdView(requireContext()))
    }
  }

  companion object {
    const val DEFAULT_INDEX = 0
  }
}

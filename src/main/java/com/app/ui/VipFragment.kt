/*
 * Shows the VIP plan list with a banner ad. The view model and the adapter are handed to the
 * layout as binding variables, and a plan chosen in the adapter is written to
 * viewModel.selectedScheme. Plans are requested only when none are loaded yet. Resuming switches
 * the status bar to light appearance.
 */
package com.app.ui

import android.os.Bundle
import com.ads.R
import com.ads.adapter.VipSchemeAdapter
import com.app.databinding.VipSchemeListBinding
import com.movie.viewmodel.VipRefreshSchemesJob
import com.movie.viewmodel.VipSchemesResultHandler
import com.movie.viewmodel.VipViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.net.launchRequestInViewModel
import com.google.android.gms.ads.AdRequest
import androidx.core.view.WindowCompat

class VipFragment :
    BaseFragment<VipSchemeListBinding, VipViewModel>(R.layout.fragment_vip_a, VipViewModel::class.java) {

    /**
     * Built with the fragment rather than the view, so it is reused across view recreation.
     * Picking a plan writes it to selectedScheme.
     */
    private val adapter = VipSchemeAdapter {
        viewModel.selectedScheme.value = it
    }

    // ids of the layout's data-binding variables
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(16, this).apply {
            addVariable(40, viewModel)
            addVariable(2, adapter)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only a null or empty list triggers the request, so a recreated view reuses plans already
        // held by the view model.
        if (viewModel.schemes.value.isNullOrEmpty()) {
            viewModel.launchRequestInViewModel(VipRefreshSchemesJob(), VipSchemesResultHandler(viewModel))
        }
        binding?.let { it.adView?.loadAd(AdRequest.Builder().build()) }
    }

    override fun onDestroyView() {
        binding?.adView?.destroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Turns light status-bar appearance on, the opposite of HomeFragment.
        requireActivity().window.let { WindowCompat.getInsetsController(it, it.decorView)?.isAppearanceLightStatusBars = true }
    }
}

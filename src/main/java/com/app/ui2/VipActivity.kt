/*
 * Shows the VIP purchase screen. It logs the page visit, draws edge to edge under a transparent
 * status bar, and loads VIP schemes unless the view model already holds a non-empty, loaded list.
 * Picking a scheme in the adapter writes it to viewModel.selectedScheme. refresh() reloads the
 * schemes and can be called from outside, as LoginResultHandler does after a login.
 */
package com.app.ui2

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.app.R
import com.home.adapter.VipSchemeAdapter
import com.app.databinding2.VipActivityBinding
import com.movie.viewmodel2.SchemesRefresher
import com.movie.viewmodel2.VipSchemeRequestBlock
import com.movie.viewmodel2.VipViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.ktx.getColor
import com.common.EventUtil
import com.common.GlobalViewModel

class VipActivity : BaseBindingActivity<VipActivityBinding, VipViewModel>(
    R.layout.activity_vip,
    VipViewModel::class.java
) {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VipActivity::class.java)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * The adapter's callback gets the tapped scheme, and the view model keeps the current choice.
     */
    val adapter = VipSchemeAdapter {
        viewModel.selectedScheme.value = it
    }

    override fun initView(savedInstanceState: Bundle?) {
        EventUtil.logInPage("b_vip", null)
        window.navigationBarColor = getColor(com.common.R.color.colorWindowBackground)
        window.statusBarColor = Color.TRANSPARENT
        // With false, content lays out behind the system bars, which the transparent status bar
        // lets show.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        viewModel.apply {
            val data = vipSchemes.value
            // Loads when the list is null or empty or loaded is false. A view model that kept its
            // loaded schemes, such as after rotation, is not asked again.
            if (data.isNullOrEmpty() || loaded.not()) {
                refresh()
            }
        }
    }

    /** Fetches the VIP schemes again, as after a purchase. */
    fun refresh() = viewModel.launchRequestInViewModel(SchemesRefresher(), VipSchemeRequestBlock(viewModel))

    // data binding variable ids as ActivityVipBindingImpl takes them: 16 activity, 40 view model,
    // 15 global view model, 2 adapter
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(40, viewModel)
        addVariable(15, GlobalViewModel.sharedInstance)
        addVariable(2, adapter)
    }
}

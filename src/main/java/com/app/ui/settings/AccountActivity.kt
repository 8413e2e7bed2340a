package com.app.ui.settings

import android.os.Bundle
import com.app.R.layout
import com.app.databinding2.AccountActivityBinding
import com.common.GlobalViewModel
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables

/**
 * Account page: shows the signed-in user's account and e-mail, and links to set account, change
 * password and bind e-mail (the binding starts those screens).
 */
class AccountActivity : BaseBindingActivity<AccountActivityBinding, VerificationViewModel>(layout.activity_account, VerificationViewModel::class.java) {

    // data binding variable ids: 16 for this activity, 15 for the global view model
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(15, GlobalViewModel.sharedInstance)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
    }
}

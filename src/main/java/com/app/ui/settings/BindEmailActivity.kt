package com.app.ui.settings

import android.os.Bundle
import com.app.R.layout
import com.app.databinding2.BindEmailBinding
import com.common.GlobalViewModel
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables

/**
 * Binds a new e-mail in two steps: a code to the current e-mail, then a code to the new one. The binding sends the requests.
 */
class BindEmailActivity : BaseBindingActivity<BindEmailBinding, VerificationViewModel>(layout.activity_bind_email, VerificationViewModel::class.java) {

    // data binding variable ids: 16 for this activity, 40 for the view model
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(40, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
        // Step 1 sends a code to the current e-mail.
        viewModel.email.value = GlobalViewModel.sharedInstance.userInfo.value?.email
        viewModel.retryCount.value = 1
    }
}

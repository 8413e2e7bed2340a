package com.app.ui.settings

import android.os.Bundle
import com.app.R.layout
import com.app.databinding2.ActivitySetAccountBinding
import com.common.GlobalViewModel
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables

/**
 * Sets an account name and password, confirmed by a code sent to the e-mail. The binding sends the requests.
 */
class SetAccountActivity : BaseBindingActivity<ActivitySetAccountBinding, VerificationViewModel>(layout.activity_set_account, VerificationViewModel::class.java) {

    // data binding variable ids: 16 for this activity, 40 for the view model
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(40, viewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
        // The code goes to the account's own e-mail.
        viewModel.email.value = GlobalViewModel.sharedInstance.userInfo.value?.email
    }
}

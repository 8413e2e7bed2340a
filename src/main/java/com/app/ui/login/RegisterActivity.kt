/*
 * Shows the registration screen on a data-bound layout and exposes both the activity and its
 * VerificationViewModel to that layout. initView tints the status bar with the window background
 * color. The screen does not handle activity results, so RegisterSuccessHandler is what closes it.
 */
package com.app.ui.login

import android.os.Bundle
import com.app.databinding2.RegisterBinding
import com.app.R.layout
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel

class RegisterActivity : BaseBindingActivity<RegisterBinding, VerificationViewModel>(layout.activity_register, VerificationViewModel::class.java) {

    override fun getBindingVariables(): BindingVariables {
        // data binding variable ids: 16 for this activity, 40 for the view model
        return BindingVariables(16, this).apply {
            addVariable(40, viewModel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
    }
}

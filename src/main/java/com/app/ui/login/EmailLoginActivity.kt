/*
 * Shows the email login screen on a data-bound layout and exposes both the activity and its
 * VerificationViewModel to that layout. When a screen it started returns RESULT_OK for request
 * code 1, it passes RESULT_OK back to its own caller and closes.
 */
package com.app.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.app.databinding2.ActivityEmailLoginBinding
import com.app.R.layout
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel

class EmailLoginActivity : BaseBindingActivity<ActivityEmailLoginBinding, VerificationViewModel>(layout.activity_email_login, VerificationViewModel::class.java) {

	override fun getBindingVariables(): BindingVariables {
		// data binding variable ids: 16 for this activity, 40 for the view model
		return BindingVariables(16, this).apply {
			addVariable(40, viewModel)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if(requestCode == 1 && resultCode == Activity.RESULT_OK){
			// Setting RESULT_OK before finish lets whatever started this screen react to the
			// success in turn. Any other request code or result leaves the screen open.
			setResult(Activity.RESULT_OK)
			finish()
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
		window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
	}
}

/*
 * Shows the account login screen on a data-bound layout and exposes both the activity and its
 * VerificationViewModel to that layout. The base activity supplies the view model as viewModel,
 * and the companion launch opens the screen. The screen closes when a screen it started returns
 * RESULT_OK for request code 1.
 */
package com.app.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.app.databinding2.AccountLoginBinding
import com.app.R.layout
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel

class AccountLoginActivity : BaseBindingActivity<AccountLoginBinding, VerificationViewModel>(layout.activity_account_login, VerificationViewModel::class.java) {
	
	companion object Launcher {
		fun launch(context: Context) {
			ContextCompat.startActivity(context, Intent(context, AccountLoginActivity::class.java), null)
		}
	}
	
	override fun getBindingVariables(): BindingVariables {
		// data binding variable ids: 16 for this activity, 40 for the view model
		return BindingVariables(16, this).apply {
			addVariable(40, viewModel)
		}
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any other request code, or a cancelled result, leaves this screen open. No result of its
		// own is set before it finishes.
		if(requestCode == 1 && resultCode == Activity.RESULT_OK){
			finish()
		}
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
	}
}

package com.app.ui.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.app.R.layout
import com.app.databinding2.SettingsBinding
import com.common.GlobalViewModel
import com.common.R.color
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings: account, clear cache, about (update check), log out; the binding handles the clicks.
 */
class SettingsActivity : BaseBindingActivity<SettingsBinding, VerificationViewModel>(layout.activity_settings, VerificationViewModel::class.java) {

    /** Bytes in the cache directories; -1 while they are still being counted. */
    @JvmField
    var cacheSize = -1L

    // data binding variable ids: 16 for this activity, 15 for the global view model
    override fun getBindingVariables() = BindingVariables(16, this).apply {
        addVariable(15, GlobalViewModel.sharedInstance)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = com.norvonor.util.ktx.getColor(color.colorWindowBackground)
        binding?.versionText?.text = packageManager.getPackageInfo(packageName, 0).versionName
        lifecycleScope.launch {
            val size = withContext(Dispatchers.IO) {
                listOfNotNull(cacheDir, externalCacheDir).sumOf { dir -> dir.walk().filter { it.isFile }.sumOf { it.length() } }
            }
            cacheSize = size
            binding?.cacheSizeText?.text = "${size / (1024 * 1024)}MB"
        }
    }
}

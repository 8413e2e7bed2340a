/*
 * Loads the dialog image through the shared Coil loader, suspending until the load finishes. The
 * dialog is shown only if a drawable came back, and then only once the fragment is resumed. In
 * that case the view model's dialog value is cleared at once. A failed load leaves it set.
 */
package com.app.ui.home

import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import com.app.dialog.HomeRecommendDialog
import com.norvonor.util.ImageLoader
import com.common.App
import com.common.bean.DialogBean

suspend fun HomeFragment.homeDialogJob(it: DialogBean, dialogInfo: DialogBean) {
    val loader = ImageLoader.imageLoader
    val request = ImageRequest.Builder(App.app).data(it.imgUrl).build()
    val drawable = loader.execute(request).drawable
    if (drawable != null) {
        lifecycleScope.launchWhenResumed {
            HomeRecommendDialog(dialogInfo, drawable).showInChildFragment(this@homeDialogJob)
        }
        viewModel.dialog.value = null
    }
}

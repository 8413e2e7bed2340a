/*
 * Bottom-anchored, full-width dialog that, once its view is ready, calls Repository.getCaptcha in
 * a lifecycle-bound coroutine and shows the result as an image. The response body's byte stream is
 * decoded into a bitmap, the progress bar is hidden, and the bitmap is loaded into the backButton
 * image view through the shared image loader. The layout receives the dialog itself as binding
 * variable 16.
 */
package com.app.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import coil.load
import com.app.R
import com.app.databinding2.SearchDialogBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ImageLoader
import com.common.net.Repository
import kotlinx.coroutines.launch

/**
[发送邮箱验证码弹框]
 */
class SendEmailCodeDialog(
    @JvmField val onSendCode: ((String) -> Unit)? = null
) : BindingDialogFragment<SearchDialogBinding>(
    R.layout.dialog_send_email_code,
    ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.BOTTOM
) {

    @JvmField val emailLiveData = MutableLiveData<String>()

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        lifecycleScope.launch {
            val response = Repository.getCaptcha()
            // A null response or body does nothing, so the progress bar then stays visible.
            response?.body()?.let {
                val stream = it.source().inputStream()
                binding?.progressBar?.isVisible = false
                binding?.backButton?.let { imageView ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    imageView.load(bitmap, ImageLoader.imageLoader)
                }
            }
        }
    }

    // 16: the variable VerifyCodeDialogBinding takes this dialog as
    override fun getBindingConfig() = BindingVariables(16, this)
}

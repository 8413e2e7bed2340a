package com.app.dialog

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import coil.load
import com.app.BR
import com.app.R
import com.app.databinding.DialogSendEmailCodeBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ImageLoader
import com.common.net.Repository
import kotlinx.coroutines.launch

/**
[发送邮箱验证码弹框]
 */
class SendEmailCodeDialog(
    val onSendCode: ((String) -> Unit)? = null
) : BindingDialogFragment<DialogSendEmailCodeBinding>(
    R.layout.dialog_send_email_code,
    ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.BOTTOM,
    autoSize = true
) {

    /**
     * Holds the email text bound from the layout; onSendCode receives a String, but nothing shown
     * here writes to this value.
     */
    val emailLiveData = MutableLiveData<String>()

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The request runs in the dialog's lifecycleScope, so it is cancelled when the dialog is
        // destroyed.
        lifecycleScope.launch {
            val response = Repository.getCaptcha()
            // A null response or an empty body leaves the progress bar showing and no image
            // loaded.
            response?.body()?.let {
                val stream = it.source().inputStream()
                binding?.progressBar?.isVisible = false
                // The bitmap is decoded only while the binding still exists; the stream is not
                // read otherwise.
                binding?.backButton?.let { imageView ->
                    val bitmap = BitmapFactory.decodeStream(stream)
                    imageView.load(bitmap, ImageLoader.imageLoader)
                }
            }
        }
    }

    override fun getBindingConfig() = BindingVariables(BR.dialog, this)
}

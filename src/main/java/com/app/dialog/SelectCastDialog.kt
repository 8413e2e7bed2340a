/*
 * Shows a small undimmed menu, 160 dp wide and anchored to the top end, with two debounced text
 * options. The title option runs onConfirm and closes. The content option goes through
 * DialogClickListener type 0, which runs onCancel at once for VIP users and otherwise hands it to
 * a JoinVipDialog.
 */
package com.app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.app.R
import com.app.databinding2.TextPairBinding
import com.norvonor.base.ArchitectureApplication
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.ContextKtx
import com.norvonor.util.ktx.ViewKtx

class SelectCastDialog(val onConfirm: (() -> Unit)? = null, val onCancel: (() -> Unit)? = null) : BindingDialogFragment<TextPairBinding>(
    R.layout.dialog_select_cast,
    widthPx = ContextKtx.dpToPx(160),
    heightPx = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.END or Gravity.TOP,
    dimAmount = 0f
) {
    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)
        binding?.titleText?.let {
            ViewKtx.setOnDebounceClickListener(it, 500) { OwnerConfirmCallback(this).invoke(); dismissAllowingStateLoss() }
        }
        binding?.contentText?.let {
            ViewKtx.setOnDebounceClickListener(it, 500, DialogClickListener(this, 0))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { w ->
            w.attributes = w.attributes.apply {
                val abh = ContextKtx.dpToPx(44)
                // Both margins are fractions of the screen. At 3 px per dp on a 2400 × 1080 px
                // screen they are 132 / 2268 ≈ 0.058 vertically and 30 / 1050 ≈ 0.029
                // horizontally.
                verticalMargin = abh.toFloat() / (ArchitectureApplication.getInstance().resources.displayMetrics.heightPixels - abh)
                val left = ContextKtx.dpToPx(10)
                horizontalMargin = left.toFloat() / (ContextKtx.getScreenWidth() - left)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

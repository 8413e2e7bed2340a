/*
 * Shows a full-width, centered dialog without the bottom animation that the back key or an outside
 * tap cannot dismiss. It passes itself to the layout as binding variable 39. listener is a plain
 * field for the caller to set, and this class never calls it.
 */
package com.app.dialog.vip

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.app.R
import com.app.databinding2.DialogVipBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment

class PraiseDialog : BindingDialogFragment<DialogVipBinding>(
    layoutResId = R.layout.dialog_praise,
    widthPx = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.CENTER,
    bottomAnimation = false
) {
    @JvmField var listener: Listener? = null
    // 39: the variable DialogPraiseBindingImpl takes this dialog as
    override fun getBindingConfig(): BindingVariables {
        return BindingVariables(39, this)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Set once the view is ready, so the user can only close the dialog through its own
        // controls.
        isCancelable = false
    }

    interface Listener {
        fun onConfirm()
    }
}

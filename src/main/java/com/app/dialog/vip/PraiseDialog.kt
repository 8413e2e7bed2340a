package com.app.dialog.vip

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.app.BR
import com.app.R
import com.app.databinding.DialogPraiseBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment

/**
 * Centered full-width dialog with the window animation turned off.
 */
class PraiseDialog : BindingDialogFragment<DialogPraiseBinding>(
    layout = R.layout.dialog_praise,
    width = ViewGroup.LayoutParams.MATCH_PARENT,
    gravity = Gravity.CENTER,
    windowAnimation = false
) {
    /**
     * Only holds the listener; nothing in this class calls onConfirm.
     */
    var listener: Listener? = null
    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(BR.view, this)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Back press and outside taps cannot close the dialog, so it ends only through the
        // layout's own actions.
        isCancelable = false
    }

    interface Listener {
        fun onConfirm()
    }
}

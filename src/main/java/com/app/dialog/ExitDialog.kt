/*
 * Shows the dialog_exit layout as a full-width dialog fragment anchored to the bottom.
 */
package com.app.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.app.R
import com.app.databinding2.DialogBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.ContextKtx

class ExitDialog(val onConfirm: (() -> Unit)? = null) : BindingDialogFragment<DialogBinding>(R.layout.dialog_exit, widthPx = ViewGroup.LayoutParams.MATCH_PARENT, gravity = Gravity.BOTTOM) {
    override fun getBindingConfig(): BindingVariables = BindingVariables(16, this)

    override fun onResume() {
        // This runs on every resume, so the navigation bar color is set again each time the dialog
        // returns to the foreground.
        super.onResume()
        dialog?.window?.navigationBarColor = ContextKtx.getColor(com.common.R.color.colorPrimary)
    }
}

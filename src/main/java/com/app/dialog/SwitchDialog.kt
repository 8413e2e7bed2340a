/*
 * Bottom-anchored, full-width dialog on the switch layout that only holds an optional view model
 * and hands itself to the layout as binding variable 39.
 */
package com.app.dialog

import android.view.Gravity
import android.view.ViewGroup
import com.app.R
import com.app.databinding2.ConfirmDialogBinding
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment

/**
 * The view model is kept as a public property and is not passed to the binding here.
 */
class SwitchDialog(val viewModel: DetailViewModel? = null) :
    BindingDialogFragment<ConfirmDialogBinding>(
        R.layout.dialog_switch,
        ViewGroup.LayoutParams.MATCH_PARENT,
        gravity = Gravity.BOTTOM
    ) {

    // 39: the variable DialogSwitchBinding takes this dialog as
    override fun getBindingConfig() = BindingVariables(39, this)

}

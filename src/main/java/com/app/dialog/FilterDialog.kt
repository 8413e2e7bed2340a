/*
 * Shows a full-width, top-anchored, undimmed dialog without a title bar. The optional loading
 * LiveData is set true once the view is ready and false when the view is destroyed, bracketing the
 * dialog's visible life. selectAndDismiss publishes the chosen index to the selection LiveData
 * before closing.
 */
package com.app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.MutableLiveData
import com.app.R
import com.app.databinding2.TextDialogBinding
import com.norvonor.base.ArchitectureApplication
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.ContextKtx

class FilterDialog(
    val options: List<Pair<String, String>>? = null,
    val selection: MutableLiveData<Int>? = null,
    val loading: MutableLiveData<Boolean>? = null
) : BindingDialogFragment<TextDialogBinding>(
    R.layout.dialog_filter,
    widthPx = ViewGroup.LayoutParams.MATCH_PARENT,
    heightPx = ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL,
    dimAmount = 0f
) {
    override fun getBindingConfig(): BindingVariables = BindingVariables(16, this)

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)
        loading?.value = true
    }

    fun selectAndDismiss(index: Int) {
        // With a null selection the dialog only closes.
        selection?.value = index
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // Window features must be requested before content is set, so this is done while the
        // dialog is being created.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { w ->
            w.attributes = w.attributes.apply {
                // verticalMargin is a fraction of screen height. At 3 px per dp abh is 132, and on
                // a 2400 px screen the margin is 132 × 0.9 / 2268 ≈ 0.052.
                val abh = ContextKtx.dpToPx(44)
                val realRatio = 0.9f
                verticalMargin = abh * realRatio / (ArchitectureApplication.getInstance().resources.displayMetrics.heightPixels - abh)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loading?.value = false
    }
}

/*
 * Picks its layout, size, gravity and animation from landscape. In landscape it is a full-height
 * panel at the end edge that uses the right-side animation and hides the system bars. Otherwise it
 * is a wrap-height panel at the bottom with the bottom animation. onCancelClick runs onCancel and
 * then closes, while dismissIfAllowed closes only when canDismiss agrees.
 */
package com.app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.ViewDataBinding
import com.app.R
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment

class GoogleCastDialog(
    val landscape: Boolean = false,
    val castTitle: String? = null,
    val canDismiss: (() -> Boolean)? = null,
    val onCancel: (() -> Unit)? = null
) : BindingDialogFragment<ViewDataBinding>(
    if (landscape) R.layout.dialog_google_cast_landscape else R.layout.dialog_google_cast,
    widthPx = ViewGroup.LayoutParams.MATCH_PARENT,
    heightPx = if (landscape) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
    gravity = if (landscape) Gravity.END else Gravity.BOTTOM,
    dimAmount = 0f
) {
    override fun getBindingConfig(): BindingVariables {
        val config = BindingVariables(16, this)
        // A null castTitle is passed as an empty string, so the binding never receives null.
        config.addVariable(12, castTitle ?: "")
        return config
    }

    override fun getAnimationStyle(): Int = if (landscape) com.norvonor.R.style.RightDialogAnimation else com.norvonor.R.style.BottomDialogAnimation

    fun onCancelClick() {
        onCancel?.invoke()
        dismissAllowingStateLoss()
    }

    fun dismissIfAllowed() {
        // A missing canDismiss, or one that returns false, keeps the dialog open.
        if (canDismiss?.invoke() == true) {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (landscape) {
            // Without a window there are no bars to hide, so the method returns early.
            val window = dialog?.window ?: return
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }
}

/*
 * Shows a non-cancelable, centered recommendation card 220 dp wide with a cover image, a checkbox
 * and two actions. onActionClick opens a screen chosen by the bean's openType and then runs
 * onClose. onClose stores the bean's id when the checkbox is ticked and dismisses the dialog.
 */
package com.app.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import com.app.R
import com.app.databinding2.DialogItemBinding
import com.app.ui.search.SearchActivity
import com.app.ui.video.DetailActivity
import com.app.ui.video.FilterActivity
import com.app.ui.video.TopicActivity
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.ContextKtx
import com.common.PreferenceStore
import com.common.bean.DialogBean

class HomeRecommendDialog(val dialogBean: DialogBean? = null, val coverDrawable: Drawable? = null) :
    BindingDialogFragment<DialogItemBinding>(
        R.layout.dialog_home_recommend, widthPx = ContextKtx.dpToPx(220), gravity = Gravity.CENTER, dimAmount = 0.8f
    ) {
    override fun getBindingConfig(): BindingVariables = BindingVariables(16, this)

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)
        // Back presses and outside taps cannot close the dialog, so closing goes through onClose,
        // either directly or via onActionClick.
        isCancelable = false
        binding?.coverImage?.let {
            it.setImageDrawable(coverDrawable ?: ContextKtx.getDrawable(com.common.R.mipmap.img_default_movie))
        }
    }

    fun onClose() {
        if (binding?.checkBox?.isChecked == true) {
            // A null dialogBean stores 0.
            PreferenceStore.preferences.putInt("not_show_dialog_id", dialogBean?.id ?: 0)
        }
        dismissAllowingStateLoss()
    }

    fun onActionClick() {
        dialogBean?.let {
            when (it.openType) {
                // Types 1 and 2 need a numeric openValue. A null or non-numeric value, or an
                // openType outside 1 to 4, opens nothing, but the dialog still closes.
                1 -> it.openValue?.toIntOrNull()?.let { movieId -> DetailActivity.start(requireContext(), movieId) }
                2 -> it.openValue?.toIntOrNull()?.let { topicId -> TopicActivity.start(requireContext(), topicId) }
                3 -> SearchActivity.start(requireContext(), it.openValue)
                4 -> FilterActivity.start(requireContext(), null)
            }
        }
        onClose()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let {
            it.attributes.verticalMargin = 0.05f
            // Reassigning the attributes object makes the window apply the changed margin; editing
            // it in place alone does not.
            it.attributes = it.attributes
        }
    }
}

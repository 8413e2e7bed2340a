/*
 * Shows a prompt to become VIP before a cast, a download or as a notice of VIP benefits. The
 * companion's show() skips the dialog and runs the callback at once for a VIP user. Otherwise it
 * finds the current FragmentActivity, sizes the dialog for landscape or portrait, shows it and
 * sets isShown, which onDismiss clears. When the view is ready, the type picks an icon and texts,
 * and bindContent writes them into the binding.
 */
package com.app.dialog.vip

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.app.R
import com.app.databinding2.VipDialogBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ActivityStack
import com.norvonor.util.ktx.dpToPx
import com.norvonor.util.ktx.stringOf
import com.common.App
import com.common.GlobalViewModel
import com.common.PreferenceStore

class JoinVipDialog(
    @JvmField val type: Int = 3,
    landscape: Boolean = false,
    @JvmField val onAction: (() -> Unit)? = null
) : BindingDialogFragment<VipDialogBinding>(
    layoutResId = R.layout.dialog_join_vip,
    widthPx = if (landscape) dpToPx(304) else ViewGroup.LayoutParams.MATCH_PARENT,
    horizontalMarginPx = if (landscape) 0 else dpToPx(36)
) {
    companion object {
        var isShown = false

        /**
         * For a VIP user only the callback runs. If the current activity is not a
         * FragmentActivity, nothing is shown and the callback is not run.
         */
        fun show(type: Int, callback: (() -> Unit)?) {
            if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
                callback?.invoke()
                return
            }
            val activity = ActivityStack.getCurrentActivity() as? FragmentActivity ?: return
            // Only SCREEN_ORIENTATION_LANDSCAPE counts here. Other landscape constants get the
            // portrait sizing: full width with 36dp margins instead of 304dp wide.
            val fullScreen = activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            JoinVipDialog(type, fullScreen, callback).showInActivity(activity)
            // isShown is set once showInActivity has been called, and onDismiss sets it back to
            // false.
            isShown = true
        }
    }

    /**
     * Starts false, and nothing in this class changes it.
     */
    @JvmField val vipState = MutableLiveData(false)
    // 16: the variable VipDialogBindingImpl takes this dialog as
    override fun getBindingConfig() = BindingVariables(16, this)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // type: 1 = cast, 2 = download, 3 = VIP benefits
        when (type) {
            1 -> {
                binding?.cbAgree?.isVisible = false
                // freeCount picks the plural form and is also its format argument. At 0 the
                // confirm button reads get_vip instead of cast.
                val freeCount = PreferenceStore.freeCastRemaining
                bindContent(
                    R.mipmap.img_screen_join_vip,
                    App.INSTANCE.resources.getQuantityString(R.plurals.cast_remain, freeCount, freeCount),
                    stringOf(R.string.become_cast),
                    stringOf(com.common.R.string.cancel),
                    if (freeCount == 0) stringOf(R.string.get_vip) else stringOf(R.string.cast)
                )
            }
            2 -> {
                binding?.cbAgree?.isVisible = false
                val freeCount = PreferenceStore.freeDownloadRemaining
                bindContent(
                    R.mipmap.img_video_grey_down,
                    App.INSTANCE.resources.getQuantityString(R.plurals.down_remain, freeCount, freeCount),
                    stringOf(R.string.become_down),
                    stringOf(com.common.R.string.cancel),
                    if (freeCount == 0) stringOf(R.string.get_vip) else stringOf(R.string.Download)
                )
            }
            3 -> {
                // Only type 3 shows the cbAgree checkbox. Its buttons read get_vip for cancel and
                // OK for confirm.
                binding?.cbAgree?.isVisible = true
                bindContent(
                    R.mipmap.img_vip_right_no_ad,
                    stringOf(R.string.vip_ad_title),
                    stringOf(R.string.vip_ad_content),
                    stringOf(R.string.get_vip),
                    stringOf(R.string.OK)
                )
            }
            else -> dismissAllowingStateLoss()
        }
    }

    /**
     * Does nothing if the binding is null. icon is a drawable resource id.
     */
    fun bindContent(icon: Int, title: String, content: String, cancel: String, confirm: String) {
        binding?.apply {
            imgIcon.setImageResource(icon)
            tvTitle.text = title
            tvContent.text = content
            btnCancel.text = cancel
            btnConfirm.text = confirm
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
    }
}

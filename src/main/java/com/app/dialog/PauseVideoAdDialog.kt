/*
 * Shows a pause-time ad view inside a small, undimmed, non-cancelable dialog that lets touches
 * reach the windows behind it. The companion holds shared state. show() records the fragment
 * manager and orientation, then for non-VIP users either displays an ad at once through
 * ShowAdAction or registers ShowAdAction as AdUtil's ready callback. ShowAdAction replaces any
 * current dialog, but only while isShowing is set and a manager is stored. dismiss() and the
 * current dialog's onDestroyView clear that state.
 */
package com.app.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.databinding2.DialogLayoutBinding
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.ContextKtx
import com.norvonor.util.ktx.ViewKtx
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.ad.AdUtil

class PauseVideoAdDialog(
    val landscapeLayout: Boolean = true,
    var adView: View? = null
) : BindingDialogFragment<DialogLayoutBinding>(
    R.layout.dialog_pause_video_ad,
    ContextKtx.dpToPx(if (landscapeLayout) 250 else 407),
    ContextKtx.dpToPx(if (landscapeLayout) 140 else 229),
    gravity = if (landscapeLayout) Gravity.TOP or Gravity.CENTER_HORIZONTAL else Gravity.CENTER,
    dimAmount = 0f
) {
    override fun getBindingConfig(): BindingVariables = BindingVariables(16, this)

    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)
        EventUtil.logShowAd("pause_video", "success")
        isCancelable = false
        binding?.container?.run {
            removeAllViews()
            // A View can have only one parent, so every child of the ad's previous ViewGroup
            // parent is removed before the ad is added here.
            adView?.parent.let {
                if (it is ViewGroup) it.removeAllViews() else null
            }
            adView?.let { addView(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it, and
            // WATCH_OUTSIDE_TOUCH still reports them to this window.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            if (landscapeLayout) {
                // At 3 px per dp on a 1080 px wide screen, (607.5 − 420) / 3 gives 62. The window
                // grows by 62 px, and a transparent 62 px top inset pushes the card down by that
                // much.
                val space = ((ContextKtx.getScreenWidth() * 9f / 16 - ContextKtx.dpToPx(140)) / 3).toInt()
                attributes.height += space
                setBackgroundDrawable(InsetDrawable(ColorDrawable(0), 0, space, 0, 0))
                attributes = attributes
            }
        }
    }

    override fun onDestroyView() {
        binding?.container?.removeAllViews()
        adView?.let { ViewKtx.removeFromParent(it) }
        adView = null
        // If a replaced dialog's view is destroyed after a newer one became current, this identity
        // check leaves the newer dialog's state intact.
        if (currentDialog === this) {
            Companion.fragmentManager = null
            pendingAction = null
            currentDialog = null
        }
        super.onDestroyView()
    }

    companion object {
        object ShowAdAction : (View) -> Unit {
            override fun invoke(ad: View) {
                fragmentManager?.takeIf { isShowing }?.let {
                    currentDialog?.dismissAllowingStateLoss()
                    PauseVideoAdDialog(isLandscape, ad).let { dialog ->
                        dialog.showInManager(it)
                        currentDialog = dialog
                    }
                }
            }
        }

        var isShowing = false
        var isLandscape = true
        var fragmentManager: FragmentManager? = null
        var currentDialog: PauseVideoAdDialog? = null
        var pendingAction: (() -> Unit)? = null

        fun show(fragmentManager: FragmentManager, isLandscape: Boolean) {
            Companion.fragmentManager = fragmentManager
            Companion.isLandscape = isLandscape
            isShowing = true
            // A null VIP status counts as non-VIP; for VIP users the state is recorded but nothing
            // is shown. A fresh ad is preferred over one already shown, and each display
            // increments its showCount.
            if (GlobalViewModel.sharedInstance.vipStatus.value != true) {
                (AdUtil.pauseVideoAd ?: AdUtil.shownPauseVideoAd).let {
                    LogUtils.i("getPauseVideoAd $it")
                    if (it != null) {
                        it.showCount++
                        ShowAdAction.invoke(it.view)
                    } else {
                        AdUtil.pauseVideoReadyCallback = ShowAdAction
                        // A load starts only when none is running and the failure count is not
                        // positive. Otherwise no load starts here, and the callback stays
                        // registered.
                        if (!AdUtil.pauseVideoLoading && AdUtil.pauseVideoLoadFailCount <= 0) {
                            AdUtil.loadPauseVideoAd()
                        }
                    }
                }
            }
        }

        fun dismiss() {
            // Clearing the callback and isShowing means an ad that finishes loading later cannot
            // reopen the dialog.
            AdUtil.pauseVideoReadyCallback = null
            isShowing = false
            fragmentManager = null
            pendingAction = null
            currentDialog?.dismissAllowingStateLoss()
        }
    }
}

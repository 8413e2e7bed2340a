/*
 * Shows a share dialog that cannot be cancelled, sized like JoinVipDialog for landscape and
 * portrait. It follows its own lifecycle. On pause it sets isLocked on the DetailViewModel it
 * shares with its activity. On resume it dismisses itself if the user has become VIP. Every
 * dismissal resets the stored free_share_watch_count to 0.
 */
package com.app.dialog.vip

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import com.app.R
import com.app.databinding2.DialogShareBinding
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.norvonor.util.ktx.dpToPx
import com.common.GlobalViewModel
import com.common.PreferenceStore

class ShareDialog(landscape: Boolean = false) : BindingDialogFragment<DialogShareBinding>(
    layoutResId = R.layout.dialog_share,
    widthPx = if (landscape) dpToPx(304) else ViewGroup.LayoutParams.MATCH_PARENT,
    horizontalMarginPx = if (landscape) 0 else dpToPx(36)
) {
    companion object {
        private const val defaultCount = 0
    }

    val viewModel: DetailViewModel by lazy {
        // The view model is scoped to the attached activity, so the activity sees the same
        // instance. The !! throws if this is first read while no activity is attached.
        getViewModel(DetailViewModel::class.java, attachedActivity!!)
    }
    // 39: the variable VipShareDialogBinding takes this dialog as
    override fun getBindingConfig() = BindingVariables(39, this)

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one from onResume, and writes defaultCount (0).
        PreferenceStore.putInt("free_share_watch_count", defaultCount)
    }

    override fun onPause() {
        super.onPause()
        // Set on every pause. Nothing in this class sets it back to false.
        viewModel.isLocked = true
    }

    override fun onResume() {
        super.onResume()
        // A user who became VIP meanwhile no longer needs the dialog.
        if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
            dismiss()
        }
    }
}

package com.app.dialog

import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.dialog.vip.JoinVipDialog
import com.norvonor.util.ActivityStack
import com.common.GlobalViewModel
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.belbemex.play.MainActivity

class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Smart cast makes target a SelectCastDialog for the rest of this branch.
                target as SelectCastDialog
                val callback = OwnerCancelCallback(target)
                // VIP users cancel directly; others see JoinVipDialog, which takes the cancel
                // callback.
                if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
                    callback.invoke()
                } else {
                    ActivityStack.currentActivity.let { ac ->
                        (ac as? FragmentActivity)?.let {
                            JoinVipDialog(1, it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, callback).showInActivity(it)
                            JoinVipDialog.isShown = true
                        }
                    }
                }
                // Runs in both cases, so the cast menu always closes.
                target.dismissAllowingStateLoss()
            }
            1 -> (target as WebDialog).cancel()
            2 -> (target as DeviceAuthDialog).g()
            3 -> StyledPlayerControlView.a(target as StyledPlayerControlView)
            4 -> com.google.android.exoplayer2.ui.n.a(target as com.google.android.exoplayer2.ui.n, v)
            else -> (target as MainActivity).inf()
        }
    }
}

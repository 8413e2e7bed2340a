/*
 * Routes clicks by a numeric type. Type 0 gates a SelectCastDialog's cancel action behind VIP
 * status, type 1 cancels a Dialog, types 2 to 4 do nothing, and any other type calls inf() on a
 * MainActivity. The target is cast to the type its case expects, so a mismatched target throws
 * ClassCastException.
 */
package com.app.dialog

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.app.dialog.vip.JoinVipDialog
import com.norvonor.util.ActivityStack
import com.common.GlobalViewModel
import com.belbemex.play.MainActivity

class DialogClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as SelectCastDialog
                val callback = OwnerCancelCallback(target)
                // A null VIP status counts as non-VIP. If the top activity is not a
                // FragmentActivity, no upgrade dialog appears and the callback never runs, yet the
                // select dialog is still dismissed below.
                if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
                    callback.invoke()
                } else {
                    ActivityStack.getCurrentActivity().let { ac ->
                        (ac as? FragmentActivity)?.let {
                            JoinVipDialog(1, it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, callback).showInActivity(it)
                            JoinVipDialog.isShown = true
                        }
                    }
                }
                target.dismissAllowingStateLoss()
            }
            // Facebook's WebDialog (a Dialog) cancel button.
            1 -> (target as Dialog).cancel()
            // 2-4: R8 merged here click lambdas of private Facebook-login and ExoPlayer-UI code
            // (DeviceAuthDialog, StyledPlayerControlView); no own code builds these types.
            2, 3, 4 -> Unit
            else -> (target as MainActivity).inf()
        }
    }
}

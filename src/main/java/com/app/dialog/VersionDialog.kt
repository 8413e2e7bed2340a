/*
 * Bottom dialog that builds an update prompt from a string map. The "content" entry becomes the
 * message, and "force_update" decides whether the cancel button appears and whether the dialog can
 * be dismissed. The companion's checkUpdate requests the "version" configs and routes the result
 * to UpdateCheckResultHandler, which creates this dialog. Both share the static hasShown flag.
 */
package com.app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.app.BR
import com.app.R
import com.app.databinding2.DialogButtonsBinding
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.ui.dialog.BindingDialogFragment
import com.common.net.Repository

class VersionDialog(val versionInfo: Map<String, String>? = null) :
    BindingDialogFragment<DialogButtonsBinding>(
        R.layout.dialog_version,
        ViewGroup.LayoutParams.MATCH_PARENT,
        gravity = Gravity.BOTTOM
    ) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // A null map, which the default constructor gives, closes the dialog immediately.
        if (versionInfo == null) {
            dismissAllowingStateLoss()
            return
        }
        binding?.run {
            messageText.text = versionInfo["content"]
            // force_update == "0" means the update is optional
            val cancelable = versionInfo["force_update"] == "0"
            cancelButton.isVisible = cancelable
            this@VersionDialog.isCancelable = cancelable
        }
    }

    override fun getBindingConfig(): BindingVariables {
        return BindingVariables(BR.dialog, this)
    }

    companion object {

        /**
         * Process-wide flag, set by UpdateCheckResultHandler when it schedules a prompt.
         */
        var hasShown: Boolean = false

        fun checkUpdate(activity: BaseBindingActivity<*, *>, async: Boolean, showLatestToast: Boolean) {
            // When async is false, an earlier prompt skips the request entirely. When async is
            // true, it always requests and is passed on as autoCheck.
            if (hasShown && !async) return
            activity.launchRequestWithLifecycle({
                Repository.getConfigs("version")
            }, null, null, {
                onSuccess = UpdateCheckResultHandler(async, activity, showLatestToast)
            })
        }
    }
}

/*
 * Reacts to Cast session lifecycle events by logging them. After starts, ends, failures and
 * resumes, it re-reads the connection state from CastManager rather than from the session
 * argument. When that state is connected and no suppression flag is set, it offers the membership
 * dialog, whose action starts casting. Failures also show a toast.
 */
package com.app.utils.cast

import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.dialog.vip.JoinVipDialog
import com.norvonor.util.ToastUtil
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionListener : SessionManagerListener<CastSession> {
    /**
     * showError only suppresses the dialog; a disconnected session shows nothing either way.
     */
    fun updateConnectionState(showError: Boolean) {
        val connected = CastManager.getSessionManager()?.currentCastSession?.isConnected ?: false
        LogUtils.i("onStateChanged isConnected = $connected")
        if (connected && !showError) {
            JoinVipDialog.show(1, StartCastAction)
        }
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        LogUtils.i("onSessionEnded")
        updateConnectionState(false)
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        LogUtils.i("onSessionResumed wasSuspended = $wasSuspended")
        // Passing wasSuspended means a resume after suspension reconnects silently, without the
        // dialog.
        updateConnectionState(wasSuspended)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        LogUtils.i("onSessionResumeFailed")
        ToastUtil.showToast(R.string.connect_google_cast_fail)
        updateConnectionState(false)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        LogUtils.i("onSessionStarted")
        updateConnectionState(false)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        LogUtils.i("onSessionStartFailed")
        ToastUtil.showToast("Connect Google Cast Fail", 0)
        updateConnectionState(false)
    }

    /**
     * Transitional callbacks only log; state is checked on the matching completed callback.
     */
    override fun onSessionEnding(session: CastSession) {
        LogUtils.i("onSessionEnding")
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        LogUtils.i("onSessionResuming")
    }

    override fun onSessionStarting(session: CastSession) {
        LogUtils.i("onSessionStarting")
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        LogUtils.i("onSessionSuspended")
    }
}

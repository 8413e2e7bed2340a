/*
 * Shows short toasts from any thread using the application context. showToast keeps the toast it
 * last showed in lastToast and, under toastLock, cancels it before making a new one. Off the main
 * thread it posts a ToastRunnable that calls showToast again on the main looper.
 * showToastWithDuration and the resource-id functions neither record nor cancel toasts, so their
 * messages can overlap. Null or blank text shows nothing on either path.
 */
package com.norvonor.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.norvonor.base.ArchitectureApplication

/** 保存最后一个toast对象 */
private var lastToast: Toast? = null

private val mainHandler = Handler(Looper.getMainLooper())

private val toastLock = Object()

fun checkTextNotNull(text: String) {
}

fun showToast(text: String?) {
    if (!text.isNullOrBlank()) {
        synchronized(toastLock) {
            // The previous toast is cancelled even when this runs off the main thread; the new
            // toast then appears only when the posted runnable runs.
            lastToast?.cancel()
            lastToast = null
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lastToast = Toast.makeText(ArchitectureApplication.app, text, Toast.LENGTH_SHORT)
                lastToast?.show()
            } else {
                mainHandler.post(ToastRunnable(text))
            }
        }
    }
}

fun showToastRes(@StringRes resId: Int) {
    // Resource text takes the duration path, so it does not replace a toast shown by showToast.
    showToastWithDuration(ArchitectureApplication.app.getString(resId), Toast.LENGTH_SHORT)
}

private class ToastRunnable(val text: String) : Runnable {
    override fun run() {
        showToast(text)
    }
}

fun showToastWithDuration(text: String?, duration: Int) {
    if (!text.isNullOrBlank()) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ArchitectureApplication.app, text, duration).show()
        } else {
            // The lambda re-enters this function on the main looper, where the looper check then
            // passes.
            mainHandler.post { showToastWithDuration(text, duration) }
        }
    }
}

fun toast(@StringRes resId: Int) = showToastRes(resId)

/** The functions above under the names their callers (Java and Kotlin) give them. */
object ToastUtil {
    @JvmStatic fun show(text: String?) = showToast(text)
    @JvmStatic fun show(text: String?, duration: Int) = showToastWithDuration(text, duration)
    @JvmStatic fun show(@StringRes resId: Int) = showToastRes(resId)
    @JvmStatic fun showToast(text: String?) = com.norvonor.util.showToast(text)
    @JvmStatic fun showToast(text: String?, duration: Int) = showToastWithDuration(text, duration)
    @JvmStatic fun showToast(@StringRes resId: Int) = showToastRes(resId)
    @JvmStatic fun showToastRes(@StringRes resId: Int) = com.norvonor.util.showToastRes(resId)
    @JvmStatic fun showToastWithDuration(text: String?, duration: Int) = com.norvonor.util.showToastWithDuration(text, duration)
    /** The debug call: it logs, as LogUtils.d does, and shows nothing. */
    @JvmStatic fun d(text: String?) = com.apkfuns.logutils.LogUtils.d(text)
}

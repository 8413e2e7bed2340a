/*
 * Drops the player out of fullscreen, logs a third-party cast start, then sends the current URL
 * with title and optional subtitle extras to one external caster app through an ACTION_VIEW intent
 * pinned to its package. If that app is not found, its store page is opened through a market URI;
 * other failures are logged and shown as a toast. The companion helper logs each start and skips
 * null intents.
 */
package com.app.ui.video

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.apkfuns.logutils.LogUtils
import com.norvonor.util.ToastUtil
import com.app.utils.cast.CastDeviceManager
import com.common.App
import com.common.EventUtil
import com.common.PreferenceStore
import com.safedk.android.utils.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager

class WebCasterStartAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        activity.getPlayer().run {
            if (isIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(activity)
            }
        }
        // The with block makes buildSubtitleUrl resolve on CastDeviceManager.
        with(CastDeviceManager) {
            val videoId = activity.viewModel.videoId
            val url = activity.viewModel.playerUrl
            val title = activity.viewModel.playerTitle
            val sourceName = activity.viewModel.sourceName
            EventUtil.logCast("third", "start", videoId, title, url)
            // Set only when the caster app cannot be resolved, and it triggers the store-page
            // fallback below.
            var showInstall = false
            try {
                try {
                    startActivityLogged(App.instance(), Intent(Intent.ACTION_VIEW).apply {
                        // The context is the application, not an activity, so NEW_TASK is required
                        // for startActivity to work.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setDataAndType(Uri.parse(url), "video/*")
                        putExtra("title", title)
                        if (!sourceName.isNullOrEmpty()) {
                            // Subtitle is added only for a non-empty source name, built from that
                            // name and the ".vtt" suffix.
                            putExtra("subtitle", buildSubtitleUrl(sourceName, ".vtt"))
                        }
                        putExtra("secure_uri", true)
                        // Pinning the package makes the launch throw ActivityNotFoundException
                        // when that app is not installed, rather than offering other players.
                        setPackage("com.instantbits.cast.webvideo")
                    })
                    // Marked only after the launch call returned without throwing.
                    PreferenceStore.markWebCasterUsed()
                } catch (e: ActivityNotFoundException) {
                    showInstall = true
                }
                // The success event is logged only when the launch did not fail.
                if (!showInstall) {
                    try {
                        EventUtil.logCast("third", "success", videoId, title, url)
                    } catch (e: ActivityNotFoundException) {
                        showInstall = true
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e)
                ToastUtil.show("Please install Web Video Caster", 0)
            }
            if (showInstall) {
                // Web Video Caster is not installed: open its store page
                try {
                    // The market URI is handled by an installed store app; if none can handle it,
                    // the catch logs and shows the same toast.
                    startActivityLogged(App.instance(), Intent(Intent.ACTION_VIEW).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse("market://details?id=com.instantbits.cast.webvideo")
                    })
                } catch (e: Exception) {
                    LogUtils.e(e)
                    ToastUtil.show("Please install Web Video Caster", 0)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line, so nothing is started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

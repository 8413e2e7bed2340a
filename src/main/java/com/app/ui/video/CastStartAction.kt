/*
 * Drops the player out of fullscreen if needed, then starts CastActivity with the current video's
 * id, title, URL, source tag and source name from the detail view model. The companion helper logs
 * the call before starting the activity and does nothing when the intent is null.
 */
package com.app.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.safedk.android.utils.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager

class CastStartAction(private val activity: DetailActivity) : () -> Unit {

    override fun invoke() {
        activity.getPlayer().run {
            if (isIfCurrentIsFullscreen) {
                GSYVideoManager.backFromWindowFull(activity)
            }
        }
        val extras = PlayVideoExtras(
            activity.viewModel.videoId,
            activity.viewModel.playerTitle,
            activity.viewModel.playerUrl,
            activity.viewModel.sourceTag,
            activity.viewModel.sourceName
        )
        val intent = Intent(activity, CastActivity::class.java)
        val bundle = Bundle()
        // PlayVideoExtras is invoked with the empty bundle to fill it, and the filled bundle is
        // then added to the intent's extras.
        extras.invoke(bundle)
        intent.putExtras(bundle)
        startActivityLogged(activity, intent, null)
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?, options: Bundle?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V")
            // A null intent returns quietly after the log line, so nothing is started.
            if (intent == null) {
                return
            }
            ContextCompat.startActivity(context, intent, options)
        }
    }
}

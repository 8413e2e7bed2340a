/*
 * Holds process-wide Google Cast state: the media to cast (title, URL, start position, optional
 * subtitle), weak references to the bound route buttons and the host activity, and a few flags.
 * Callers set the media fields. bindCastButton then attaches each MediaRouteButton to the shared
 * touch listener, and a release either opens the connected-device dialog or clicks the buttons to
 * start route selection. Once a session connects, the listener and action objects call startCast,
 * which builds a load request from the fields and sends it to the session's remote media client.
 * clearState resets the references and media fields between uses.
 */
package com.app.utils.cast

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.dialog.GoogleCastDialog
import com.norvonor.util.ActivityStack
import com.norvonor.util.ToastUtil
import com.common.App
import com.common.EventUtil
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.SessionManager
import java.lang.ref.WeakReference

object CastManager {
    /**
     * Held weakly so this singleton does not keep an activity alive; clearState clears and drops
     * it.
     */
    var hostActivityRef: WeakReference<FragmentActivity>? = null
    /**
     * Weak references to each button passed to bindCastButton; entries whose button was collected
     * stay here, returning null, until clearState.
     */
    var buttonRefs: MutableList<WeakReference<MediaRouteButton>> = mutableListOf()

    /**
     * Passed unchanged into each start and fail event; clearState leaves it as it is.
     */
    var castSource: Int = 0
    var mediaTitle: String? = null
    var mediaUrl: String? = null
    /**
     * Sent as the load request's start time; clearState resets it to 0.
     */
    var playbackPosition: Long = 0
    var subtitleUrl: String? = null
    var subtitleName: String? = null

    var connectDialogFlag = false
    /**
     * Rewritten on every getSessionManager call: true when the CastContext is obtained, false when
     * that throws.
     */
    var castAvailable = true
    var isLandscape = false

    class TouchListener : View.OnTouchListener {
        var touchMoved = false

        /**
         * ACTION_DOWN also sets touchMoved, so any gesture that ends in ACTION_UP takes the branch
         * below, not only drags.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> touchMoved = true
                MotionEvent.ACTION_MOVE -> touchMoved = true
                MotionEvent.ACTION_UP -> {
                    if (touchMoved) {
                        if (getSessionManager()?.currentCastSession?.isConnected == true) {
                            GoogleCastDialog(
                                connectDialogFlag,
                                getSessionManager()?.currentCastSession?.castDevice?.friendlyName,
                                ShowVipDialogAction,
                                DisconnectAction
                            ).showInActivity(ActivityStack.getCurrentActivity() as? FragmentActivity)
                        } else {
                            // Not connected yet: let the registered route buttons open the picker
                            buttonRefs.forEach { ref -> ref.get()?.performClick() }
                        }
                    }
                }
            }
            // Returning true consumes every event, so the button's own click handling does not
            // run; the else branch reaches it through performClick instead.
            return true
        }
    }

    /**
     * One instance is shared by all bound buttons, so touchMoved is state shared across them.
     */
    val touchListener = TouchListener()

    val sessionListener = CastSessionListener()

    /**
     * Shows the failure toast and logs a fail event, sending a null title or URL as an empty
     * string.
     */
    fun reportFailure(reason: String?) {
        ToastUtil.showToast(R.string.cast_fail)
        EventUtil.logCast(
            "google",
            "fail",
            castSource,
            mediaTitle ?: "",
            mediaUrl ?: "",
            reason
        )
    }

    /**
     * Leaves castSource and the three flags untouched.
     */
    fun clearState() {
        buttonRefs.forEach { ref -> ref.clear() }
        buttonRefs.clear()
        hostActivityRef?.clear()
        hostActivityRef = null
        mediaTitle = null
        mediaUrl = null
        playbackPosition = 0
        subtitleUrl = null
        subtitleName = null
    }

    fun disconnect(stopCasting: Boolean) {
        LogUtils.i("disconnect stopCast = $stopCasting")
        // Does nothing when getSessionManager returns null.
        getSessionManager()?.endCurrentSession(stopCasting)
    }

    /**
     * All Cast access goes through here; each caller chains with ?. so a null result turns its
     * work into a no-op.
     */
    fun getSessionManager(): SessionManager? {
        return try {
            this.castAvailable = true
            CastContext.getSharedInstance(App.instance()).sessionManager
        } catch (t: Throwable) {
            LogUtils.w(t)
            this.castAvailable = false
            null
        }
    }

    fun bindCastButton(btn: MediaRouteButton) {
        // Skips duplicates by comparing each live reference with btn, so binding the same button
        // again only repeats its listener and route setup.
        if (buttonRefs.firstOrNull { ref -> ref.get() == btn } == null) {
            buttonRefs.add(WeakReference(btn))
        }
        btn.setOnTouchListener(touchListener)
        CastButtonFactory.setUpMediaRouteButton(App.instance(), btn)
    }

    @JvmStatic
    fun startCast(): Boolean {
        val tag = "startCast\ntitle = $mediaTitle\nurl = $mediaUrl\nprogress = $playbackPosition"
        LogUtils.i(tag)
        // A null or blank URL returns false with nothing logged or sent.
        if (!mediaUrl.isNullOrBlank()) {
            // The start event is logged before the media client is checked, so a missing client
            // logs both a start and a fail event.
            EventUtil.logCast(
                "google",
                "start",
                castSource,
                mediaTitle ?: "",
                mediaUrl ?: ""
            )
            // Null when Cast is unavailable, no session exists, or the session has no remote media
            // client; all three report failure and return false.
            val mediaClient = getSessionManager()?.currentCastSession?.remoteMediaClient ?: run {
                reportFailure("mediaClient is null")
                return@startCast false
            }
            val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
                putString(MediaMetadata.KEY_TITLE, mediaTitle ?: "Unknown")
            }
            LogUtils.i("subtitleUrl = $subtitleUrl")
            // The subtitle is checked with isNullOrEmpty, so a blank but non-empty URL still
            // produces a track.
            val mediaTracks = if (!subtitleUrl.isNullOrEmpty()) {
                val vttTrack = MediaTrack.Builder(1, MediaTrack.TYPE_TEXT)
                    .setName(subtitleName)
                    .setSubtype(2)
                    .setContentId(subtitleUrl)
                    .build()
                listOf(vttTrack)
            } else {
                emptyList()
            }
            // Content type is chosen by substring: movie.mp4?sig=1 contains .mp4 and goes as
            // video/mp4, while index.m3u8 goes as application/x-mpegURL.
            val mediaInfo = MediaInfo.Builder(mediaUrl ?: "")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(if (mediaUrl?.contains(".mp4") == true) "video/mp4" else "application/x-mpegURL")
                .setMediaTracks(mediaTracks)
                .setMetadata(mediaMetadata)
                .build()
            val loadRequestData: MediaLoadRequestData = MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(playbackPosition)
                .build()
            // Returning true only means the load was sent; its outcome arrives in
            // MediaChannelResultCallback.
            mediaClient.load(loadRequestData).setResultCallback(MediaChannelResultCallback(mediaClient))
            return true
        }
        return false
    }
}

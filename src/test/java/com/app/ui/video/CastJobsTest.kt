package com.app.ui.video

import android.view.MotionEvent
import android.view.View
import com.app.R
import com.app.ui.download.DownloadJobsTest.Companion.inDialog
import com.app.ui.download.DownloadJobsTest.Companion.open
import com.app.utils.cast.CastManager
import com.common.PreferenceStore
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaPlayer
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.FromTheStart
import start.StartApp
import start.StartApp.Companion.tapRow
import java.net.URL
import java.net.URLEncoder

/** The detail player's cast menu (a device on the network, Web Video Caster) and its Google Cast button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CastJobsTest : FromTheStart() {
    /** A TV on the network that keeps the media it is sent. */
    class Tv : DeviceService() {
        var media: MediaInfo? = null

        override fun playMedia(mediaInfo: MediaInfo, shouldLoop: Boolean, listener: MediaPlayer.LaunchListener?) {
            media = mediaInfo
            super.playMedia(mediaInfo, shouldLoop, listener)
        }
    }

    private val server = StartApp.server

    @Test
    fun castsTheStreamWithItsSubtitleByGoogleCastWebVideoCasterAndToADevice() {
        server.store.config("common_config", "free_cast_count", "3") // three free casts, all used here
        val app = RuntimeEnvironment.getApplication()
        val tv = Tv()
        DiscoveryManager.register(ConnectableDevice("192.168.1.20", "Living room TV", tv))
        CastContext.getSharedInstance(app).registerDevice(CastDevice("Bedroom Chromecast"))
        val home = StartApp.startB()
        val detail = open(home, "Deep Blue Line")
        val stream = detail.viewModel.playerUrl
        // the subtitle the player shows (the movie's English one), as the subtitle host turns it into VTT
        val vtt = server.baseUrl + "/movie/getMovieSubUrl?url=" + URLEncoder.encode(server.baseUrl + "/sub/16/1/1/en.srt", "UTF-8") + "&format=.vtt"
        assertTrue(URL(vtt).readText().startsWith("WEBVTT"))

        // Google Cast: the player's cast button starts a session; JoinVipDialog's Cast loads the stream with the VTT track
        val castButton = detail.getPlayer().findViewById<View>(R.id.btnGoogleCast)
        val touch = { for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) castButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0)); StartApp.step() }
        touch()
        tapRow(inDialog(detail, "Cast"))
        StartApp.until { ShadowToast.getTextOfLatestToast() == "Cast succeeded" }
        val receiver = CastContext.getSharedInstance(app).sessionManager.currentCastSession!!.remoteMediaClient
        var track: Boolean? = null // the receiver has a track 1 with an address
        receiver.setActiveMediaTracks(longArrayOf(1)).setResultCallback { track = it.status.isSuccess }
        StartApp.until { track != null }
        assertEquals(true, track)
        assertEquals(vtt, CastManager.subtitleUrl)
        // connected, the button offers the device's dialog, which ends the session
        touch()
        inDialog(detail, "Bedroom Chromecast")
        tapRow(inDialog(detail, "Disconnect device"))
        assertEquals(null, CastContext.getSharedInstance(app).sessionManager.currentCastSession)

        // Web Video Caster, from the cast menu, gets the stream and the subtitle
        StartApp.tap(detail.getPlayer().findViewById<View>(R.id.iv_open_tv))
        tapRow(inDialog(detail, "Third-party cast"))
        tapRow(inDialog(detail, "Cast"))
        val caster = shadowOf(app).nextStartedActivity
        assertEquals("com.instantbits.cast.webvideo", caster.`package`)
        assertEquals(stream, caster.dataString)
        assertEquals(vtt, caster.getStringExtra("subtitle"))

        // native cast: the cast screen lists the device; a tap plays the stream with its subtitle on it
        StartApp.tap(detail.getPlayer().findViewById<View>(R.id.iv_open_tv))
        tapRow(inDialog(detail, "Native cast"))
        val cast = StartApp.next(detail) as CastActivity
        tapRow(cast, "Living room TV")
        StartApp.until { tv.media != null }
        assertEquals(stream, tv.media!!.url)
        assertEquals(vtt, tv.media!!.subtitleInfo.url)
        assertEquals(3, PreferenceStore.getCastCount())
    }
}

package com.king.video.android

import android.app.Application
import android.net.Uri
import android.webkit.WebView
import com.king.video.android.entity.Resolution
import com.king.video.android.entity.VideoSource
import com.king.video.callable.VideoSourceCallback
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

/** The embed host's getSources JSON and the playlist it names, as WebLoadSource reads them for GlobalViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmbedSourceTest {
    private lateinit var server: HttpServer
    private val origin get() = "http://127.0.0.1:${server.address.port}"
    companion object {
        /** what the callback of the one WebLoadSource (a singleton) was given */
        val got = mutableListOf<Any?>()
    }

    @Before fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val reply = when (ex.requestURI.path) {
                "/ajax/embed-4/getSources" -> if (ex.requestURI.query != "id=abc&_token=t&_number=2") """{"sources":[],"tracks":[]}"""
                    else """{"sources":[{"file":"$origin/hls/tok/playlist.m3u8"}],"tracks":[{"file":"$origin/en.vtt","label":"English","kind":"captions"}]}"""
                "/hls/tok/playlist.m3u8" -> "#EXTM3U\n" +
                    "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,RESOLUTION=640x360\nhttps://cdn.invalid/hls/tok/a/360.m3u8\n" +
                    "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=2000000,RESOLUTION=1920x1080\nhttps://cdn.invalid/hls/tok/a/1080.m3u8\n"
                else -> ""
            }.toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        got.clear()
        System.setProperty("king.embed.host", origin)
    }

    @After fun stop() = server.stop(0)

    private val source by lazy {
        WebLoadSource.instance(WebView(RuntimeEnvironment.getApplication()), object : VideoSourceCallback {
            override fun onRecError(message: String?) { got += message }
            override fun onRecError(e: Exception) { got += e }
            override fun onTimeOut() { got += "timeout" }
            override fun onRecVideoUrl(vSource: VideoSource) { got += vSource }
            override fun onStopOver() { got += "stop" }
        })
    }

    @Test fun getSourcesLeadsToStreamsByResolutionAndSubtitles() {
        source.syncWait(Uri.parse("$origin/ajax/embed-4/getSources?id=abc&_token=t&_number=2"), "UA")
        val video = got.single() as VideoSource
        assertEquals(listOf(Resolution.R_640_360, Resolution.R_1920_1080, Resolution.R_1280_720), video.videoList.keys.toList())
        assertEquals("https://cdn.invalid/hls/tok/a/1080.m3u8", video.videoList[Resolution.R_1920_1080]!!.player)
        assertSame(video.videoList[Resolution.R_640_360], video.videoList[Resolution.R_1280_720])
        assertEquals("English", video.subTitles[0].label)
    }

    @Test fun unknownIdReportsAnError() {
        source.syncWait(Uri.parse("$origin/ajax/embed-4/getSources?id=zzz&_token=t&_number=2"), "UA")
        assertEquals(2, got.size)
        assertTrue(got[1] is Exception)
    }
}

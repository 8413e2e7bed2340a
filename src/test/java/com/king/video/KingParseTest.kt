package com.king.video

import com.king.net.NetWorkException
import com.king.net.RequestItem
import com.king.net.RequestMethod
import com.king.video.android.ParseM3u8ToVideoPlayInfo
import com.king.video.android.entity.Resolution
import com.king.video.android.entity.VideoPlayInfo
import com.king.video.android.entity.VideoType
import com.king.video.core.GetMovies
import com.king.video.entity.PageVideo
import com.king.video.model.Time
import com.king.video.videosysdk.FindCdnVideoItemIdByName
import com.king.video.videosysdk.GetCdnVideoInfo
import com.king.video.videosysdk.data.DevicesInfo
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

/** com.king's parsers and ops on input written here, served from a loopback server. */
class KingParseTest {
    companion object {
        lateinit var server: HttpServer
        val origin get() = "http://127.0.0.1:${server.address.port}"

        fun form(body: String) = body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

        fun card(path: String, title: String) = """<div class="flw-item"><img class="film-poster-img" data-src="/p.jpg">
            <h2 class="film-name"><a href="$path" title="$title">$title</a></h2><span class="fdi-type">Movie</span></div>"""

        const val VTT = "WEBVTT\n\n00:01.000 --> 00:02.500\nHello <b>world</b>\n\n" +
            "01:00:00.250 --> 01:00:03.000 align:start\nLine one<br />Line two"

        fun answer(path: String, query: String?, body: String): String? = when (path) {
            "/subtitles/sample.vtt" -> VTT
            "/hls/master.m3u8" -> "#EXTM3U\n" +
                "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1200000,RESOLUTION=1280x544,FRAME-RATE=23.974,CODECS=\"avc1.64001f,mp4a.40.2\"\nindex-720.m3u8\n" +
                "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=300000,RESOLUTION=320x136,FRAME-RATE=23.974,CODECS=\"avc1.64001f,mp4a.40.2\"\nindex-136.m3u8\n" +
                "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=400000,RESOLUTION=640x272,FRAME-RATE=23.974,CODECS=\"avc1.64001f,mp4a.40.2\"\nindex-360.m3u8\n"
            "/movie" -> if (query != "page=2") null else """<div class="block_area_category">${card("/movie/watch-up-7", "Up")}
                <li class="page-item"><a title="Previous" href="/movie?page=1"></a></li><li class="page-item"><a title="Next" href="/movie?page=3"></a></li>
                <li class="page-item"><a title="Last" href="/movie?page=9"></a></li></div>"""
            "/101/" -> if (form(body)["keyword"] == "Cleaning Up" && form(body)["v_type"] == "1")
                """{"status":200,"data":[{"id":"11","title":"Cleaning Up","year":"2019"},{"id":"1010872","title":"cleaning up","year":"2022"}]}"""
                else """{"status":200,"data":[]}"""
            "/151/" -> """{"status":200,"data":{"cflink":""}}"""
            else -> null
        }

        @BeforeClass @JvmStatic fun start() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                val reply = answer(ex.requestURI.path, ex.requestURI.rawQuery, ex.requestBody.readBytes().decodeToString())?.toByteArray()
                ex.sendResponseHeaders(if (reply == null) 404 else 200, reply?.size?.toLong() ?: -1)
                ex.responseBody.use { out -> reply?.let { out.write(it) } }
            }
            server.start()
            System.setProperty("king.site.host", origin)
            System.setProperty("king.cdn.host", origin)
        }

        @AfterClass @JvmStatic fun stop() = server.stop(0)
    }

    @Test fun vttCuesParseAndWriteAsSrt() {
        val sub = RequestItem(RequestMethod.GET).setAddress("$origin/subtitles/sample.vtt").sendRequest().content
        val tto = FormatVTT().parseFile("a.vtt", sub.inputStream())
        assertEquals(listOf(1000, 3600250), tto.captions.keys.toList())
        assertEquals(2500, tto.captions[1000]!!.end.mseconds)
        tto.offset = 500
        assertArrayEquals(arrayOf("1", "00:00:01,500 --> 00:00:03,000", "Hello world", "",
            "2", "01:00:00,750 --> 01:00:03,500", "Line one", "Line two", ""), FormatVTT().toFile(tto))
        assertEquals(1000, tto.captions[1000]!!.start.mseconds)
        assertNull(FormatVTT.parse(com.king.video.model.TimedTextObject(), "".byteInputStream()))
        val numbered = "WEBVTT\r\n\r\n1\r\n00:02.000 --> 00:03.000\r\nNumbered cue\r\n" // CRLF ends, a cue id line
        assertEquals(listOf(2000), FormatVTT.parse(com.king.video.model.TimedTextObject(), numbered.byteInputStream())!!.captions.keys.toList())
        assertTrue(runCatching { Time("h:mm:ss.cs", "00:01.000") }.isFailure)
        assertTrue(runCatching { RequestItem(RequestMethod.GET).setAddress("$origin/none").sendRequest() }.exceptionOrNull() is NetWorkException)
        System.setProperty("king.subtitle.host", origin)
        TestParse.main(arrayOf())
    }

    @Test fun m3u8MasterPlaylistGivesOneVariantPerTier() {
        val uri = URI("$origin/hls/master.m3u8")
        val data = ParseM3u8ToVideoPlayInfo(uri).data
        @Suppress("UNCHECKED_CAST") val list = data.mapObj as Map<Resolution, VideoPlayInfo>
        assertEquals(listOf(Resolution.R_1280_720, Resolution.R_640_360, Resolution.R_1920_1080), list.keys.toList())
        assertEquals("$origin/hls/index-720.m3u8", list[Resolution.R_1280_720]!!.player)
        assertEquals(400000L, list[Resolution.R_640_360]!!.bandwidth)
        assertSame(list[Resolution.R_1280_720], list[Resolution.R_1920_1080])
        assertTrue(runCatching { VideoPlayInfo.parse(uri, "#EXTM3U\n") }.isFailure)
        // the embed host's playlist: absolute variant URLs, the missing tiers filled with the first
        val embed = VideoPlayInfo.parse("#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=800000,RESOLUTION=640x360\nhttps://cdn.invalid/hls/tok/a/360.m3u8\n" +
            "#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=2000000,RESOLUTION=1920x1080\nhttps://cdn.invalid/hls/tok/a/1080.m3u8\n")
        assertEquals(listOf(Resolution.R_640_360, Resolution.R_1920_1080, Resolution.R_1280_720), embed.keys.toList())
        assertEquals("https://cdn.invalid/hls/tok/a/1080.m3u8", embed[Resolution.R_1920_1080]!!.player)
    }

    @Test fun moviePagesHaveTheirPagerLinks() {
        val page = GetMovies(2).data.mapObj as PageVideo
        assertEquals(listOf(1, 3, 9, 1), listOf(page.upPage, page.nextPage, page.totalPage, page.videos.size))
        // page 2's Previous link names the first page without a number: that field stays -1
        val second = PageVideo().parse(org.jsoup.Jsoup.parse(card("/movie/watch-up-7", "Up") +
            """<li class="page-item"><a title="Previous" href="/movie"></a></li><li class="page-item"><a title="Next" href="/movie?page=3"></a></li>""").select("body")) as PageVideo
        assertEquals(listOf(-1, 3, 1), listOf(second.upPage, second.nextPage, second.videos.size))
    }

    @Test fun cdnPicksTheYearAndReportsFailures() {
        assertEquals("1010872", FindCdnVideoItemIdByName(VideoType.MOVIE, "Cleaning Up", "kr", "2022").data.mapObj)
        assertEquals("11", FindCdnVideoItemIdByName(VideoType.MOVIE, "Cleaning Up", "kr", null).data.mapObj)
        assertEquals(16, DevicesInfo.getInstance().deviceNo.length)
        assertEquals("check sign Fail !", GetCdnVideoInfo(VideoType.TV, "1").data.err)
        System.setProperty("king.cdn.host", "http://127.0.0.1:1")
        try {
            assertEquals(-2, FindCdnVideoItemIdByName(VideoType.MOVIE, "Cleaning Up", null, null).data.status)
        } finally {
            System.setProperty("king.cdn.host", origin)
        }
    }
}

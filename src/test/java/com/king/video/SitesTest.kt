package com.king.video

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.king.video.android.GetVideoM3u8ByStreamID
import com.king.video.android.GetVideoPlayerByStreamlare
import com.king.video.android.WebLoadSource
import com.king.video.android.entity.Resolution
import com.king.video.android.entity.StreamlareInfo
import com.king.video.android.entity.TVSeasons
import com.king.video.android.entity.VideoEpisodes
import com.king.video.android.entity.VideoServers
import com.king.video.android.entity.VideoSource
import com.king.video.android.entity.VideoType
import com.king.video.callable.VideoSourceCallback
import com.king.video.core.GetEpisodes
import com.king.video.core.GetVideoInfo
import com.king.video.core.GetVideoSeasons
import com.king.video.core.GetVideoServers
import com.king.video.core.SearchByName
import com.king.video.core.SearchRelationByName
import com.king.video.entity.SearchRelation
import com.king.video.videosysdk.FindCdnVideoItemIdByName
import com.king.video.videosysdk.GetCdnVideEpiList
import com.king.video.videosysdk.GetCdnVideSeasons
import com.king.video.videosysdk.GetCdnVideoInfo
import com.king.video.videosysdk.GetCdnVideoSubtitleList
import com.king.video.videosysdk.entry.CdnVideoInfo
import com.king.video.videosysdk.entry.EpiInfo
import com.king.video.videosysdk.entry.SubTitleInfo
import org.jsoup.Jsoup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.net.URI

/** Video sources through com.king's ops as com/app/utils/play calls them, every host on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SitesTest {
    private lateinit var server: StandInServer
    private val base get() = server.baseUrl
    private val got = mutableListOf<Any?>()

    @Before fun start() {
        server = StandInServer.start()
        for (h in listOf("site", "embed", "stream", "cdn")) System.setProperty("king.$h.host", base)
    }

    @After fun stop() = server.stop()

    @Test fun movieFoundByNamePlaysFromStreamlare() {
        val found = SearchByName("harbor").data.mapObj as Array<SearchRelation>
        assertEquals(listOf("Iron Harbor" to "Movie", "Harbor Lights" to "TV"), found.map { it.title to it.type })
        val movie = GetVideoInfo(found[0]).data.mapObj as SearchRelation
        assertEquals("1" to "A dock worker takes on a cartel.", movie.id to movie.description)
        // VideoSourceLoader.loadEpisodes: the last Streamlare server, its id after the path's "."
        val server = (GetEpisodes(VideoType.MOVIE, movie.id.toLong()).data.mapObj as Array<VideoEpisodes>).last { it.title == "Streamlare" }
        val info = GetVideoPlayerByStreamlare(server.path.substringAfter(".").toLong()).data.mapObj as StreamlareInfo
        val m3u8 = GetVideoM3u8ByStreamID(info.videoID).data.mapObj as URI
        assertEquals("$base/hls/1/1/1/index.m3u8", m3u8.toString())
        assertTrue(m3u8.toURL().readText().startsWith("#EXTM3U"))
    }

    @Test fun tvEpisodePlaysFromTheWatchPageEmbed() {
        val show = (SearchRelationByName("harbor lights").data.mapObj as Array<SearchRelation>).single()
        val seasons = GetVideoSeasons(show.id.toLong()).data.mapObj as Array<TVSeasons>
        assertEquals(listOf("Season 1", "Season 2"), seasons.map { it.title })
        val eps = GetEpisodes(VideoType.TV, seasons[1].id.toLong()).data.mapObj as Array<VideoEpisodes>
        assertEquals("Eps 3: Episode 3", eps.last().title)
        val vidcloud = (GetVideoServers(VideoType.TV, eps.last().id.toLong()).data.mapObj as Array<VideoServers>).last { it.title == "Vidcloud" }
        // loadTvEpisodes' watch path, loaded by GlobalViewModel's WebLoadSource
        val view = WebView(RuntimeEnvironment.getApplication())
        val source = WebLoadSource.instance(view, object : VideoSourceCallback {
            override fun onRecError(message: String?) { got += message }
            override fun onRecError(e: Exception) { got += e }
            override fun onTimeOut() { got += "timeout" }
            override fun onRecVideoUrl(vSource: VideoSource) { got += vSource }
            override fun onStopOver() { got += "stop" }
        })
        source.setVideoPath(show.path.replace("tv", "watch-tv") + "." + vidcloud.id)
        source.execute()
        shadowOf(Looper.getMainLooper()).idle()
        // what the page's frame requests, as the WebView would, goes to the client WebLoadSource set
        val frame = Jsoup.connect(shadowOf(view).lastLoadedUrl).get().select("iframe").attr("abs:src")
        val sources = URI(frame).resolve(Regex("fetch\\(\"(.*?)\"").find(Jsoup.connect(frame).get().html())!!.groupValues[1]).toString()
        fun intercept(url: String) = shadowOf(view).webViewClient.shouldInterceptRequest(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("User-Agent" to "UA")
        })
        intercept(sources)
        val video = got.single() as VideoSource
        assertEquals("$base/hls/23/2/3/index.m3u8", video.videoList[Resolution.R_1920_1080]!!.player)
        assertSame(video.videoList[Resolution.R_1920_1080], video.videoList[Resolution.R_640_360])
        assertEquals(listOf("English", "Spanish", "French"), video.subTitles.map { it.label })
        intercept(sources.replace("_token=", "_token=x"))
        assertTrue(got.size == 3 && got[2] is Exception)
    }

    @Test fun cdnFindsByNameAndGivesSignedLinks() {
        // CompeteVideoLoader: the lookup with the detail's country and year, then k.g / k.b (video info, subtitles)
        val movie = FindCdnVideoItemIdByName(VideoType.MOVIE, "Iron Harbor", "United States", "2023").data.mapObj as String
        assertEquals("$base/hls/1/1/1/index.m3u8", GetCdnVideoInfo(VideoType.MOVIE, movie).data.mapObj)
        assertEquals(listOf("English", "Spanish"), (GetCdnVideoSubtitleList(VideoType.MOVIE, movie).data.mapObj as List<SubTitleInfo>).map { it.l_display })
        // a show: seasons, then k.h (a season's episodes) and k.g for one episode
        val show = FindCdnVideoItemIdByName(VideoType.TV, "harbor lights", "us", null).data.mapObj as String
        val season = (GetCdnVideSeasons(show).data.mapObj as CdnVideoInfo).ssn_list.last()
        val eps = GetCdnVideEpiList(season.id.toString()).data.mapObj as List<EpiInfo>
        assertEquals(listOf(1, 2, 3), eps.map { it.epi_num })
        assertEquals("$base/hls/23/2/3/index.m3u8", GetCdnVideoInfo(VideoType.TV, eps.last().id.toString()).data.mapObj)
    }

    @Test fun unknownTitleIsNoResource() {
        assertEquals(0, (SearchByName("no such title").data.mapObj as Array<*>).size)
        assertEquals(0, (SearchRelationByName("no such title").data.mapObj as Array<*>).size)
        assertEquals(0, (GetEpisodes(VideoType.MOVIE, 999).data.mapObj as Array<*>).size)
        // CompeteVideoLoader maps status -1 and "Not Find Cdn Video Source" to 0 (no resource)
        for (miss in listOf(FindCdnVideoItemIdByName(VideoType.MOVIE, "No Such Title", null, null),
                FindCdnVideoItemIdByName(VideoType.MOVIE, "Iron Harbor", null, "2019"),
                FindCdnVideoItemIdByName(VideoType.TV, "Iron Harbor", null, null),
                FindCdnVideoItemIdByName(VideoType.MOVIE, "Iron Harbor", "Japan", null))) assertEquals(-1, miss.data.status)
        assertTrue(GetCdnVideSeasons("1").data.err.contains("Not Find Cdn Video Source"))
    }
}

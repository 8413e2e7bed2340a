package com.app.ui.video

import android.content.Intent
import android.os.Looper
import com.app.ui.search.SearchActivity
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.common.GlobalViewModel
import org.junit.Assert.assertEquals
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.start()
            System.setProperty("api.base.url", server.baseUrl)
            System.setProperty("subtitle.base.url", server.baseUrl + "/")
            for (h in listOf("site", "embed", "stream", "cdn")) System.setProperty("king.$h.host", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** Idles the main looper until [done] holds, or about 10 s pass. */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private inline fun <reified T> intent() = Intent(RuntimeEnvironment.getApplication(), T::class.java)

    private fun movies(a: com.home.adapter.MovieListAdapter) = a.snapshot().items.filter { it.itemType != 6 }

    @Test
    fun j13SearchShowsHotWordsStoresHistoryAndListsResults() {
        val a = Robolectric.buildActivity(SearchActivity::class.java, intent<SearchActivity>().putExtra("keywords", "Harbor")).setup().get()
        val all = a.fragments[0].pagingAdapter
        assertTrue(waitFor { a.viewModel.hotAdapter.itemCount > 0 && movies(all).isNotEmpty() })
        assertEquals(setOf("Harbor Lights", "Iron Harbor"), movies(all).map { it.title }.toSet())
        assertTrue(waitFor { a.viewModel.historyList.value.orEmpty().any { it.name == "Harbor" } })
    }

    @Test
    fun j14DetailLoadsMovieAndPlaysItsM3u8() {
        val a = Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 1)).setup().get()
        assertTrue(waitFor { a.viewModel.movie.value?.title == "Iron Harbor" })
        assertTrue(waitFor { a.getPlayer().mUrl?.contains(".m3u8") == true })
        a.viewModel.onEpisodeSelected(true, a.getPlayer(), 1) // line "#2" picked in VideoServerDialog
        assertEquals(null, a.viewModel.qualityOptions.value)
        assertTrue(waitFor { !a.viewModel.qualityOptions.value.isNullOrEmpty() })
        assertEquals(1, a.viewModel.videoType.value)
        assertEquals(server.baseUrl + "/hls/1/1/1/index.m3u8", a.getPlayer().mUrl)
        assertTrue(waitFor { a.getPlayer().currentState == GSYVideoView.CURRENT_STATE_PLAYING })
        // line "#3" (Dark Hollow's default) opens the film site's watch page in the WebView
        Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 26)).setup()
        val web = shadowOf(GlobalViewModel.sharedInstance.webView.value)
        assertTrue(waitFor { web.lastLoadedUrl?.startsWith(server.baseUrl + "/watch-tv/watch-dark-hollow-26.") == true })
    }

    @Test
    fun j16CollectedAndPlayedVideoIsListed() {
        val c = Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 2)).setup()
        val a = c.get()
        assertTrue(waitFor { a.getPlayer().currentState == GSYVideoView.CURRENT_STATE_PLAYING })
        a.binding!!.favText.performClick()
        assertEquals(true, a.viewModel.isCollected.value)
        c.pause() // saves the play record
        for (type in 1..2) {
            val list = Robolectric.buildActivity(MovieListActivity::class.java, intent<MovieListActivity>().putExtra("type", type)).setup().get()
            assertTrue(waitFor { list.viewModel.searchResults.value.orEmpty().any { it.title == "Paper Moons" } })
        }
    }

    @Test
    fun j28TopicShowsItsTitleAndVideos() {
        val a = Robolectric.buildActivity(TopicActivity::class.java, intent<TopicActivity>().putExtra("topicId", 1)).setup().get()
        assertTrue(waitFor { a.topics.value != null && a.adapter.snapshot().items.size == 5 })
        assertEquals("Space Week", a.topics.value!!.title)
        assertEquals("The Last Orbit", a.adapter.snapshot().items[0].title)
    }

    @Test
    fun errorPathsUnknownVideoAndEmptySearch() {
        val d = Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 999)).setup().get()
        assertTrue(waitFor { GlobalViewModel.sharedInstance.videoSourceState.value?.first == 400 })
        assertEquals("No such video: 999", ShadowToast.getTextOfLatestToast())
        assertEquals(null, d.viewModel.movie.value)
        assertEquals(null, d.getPlayer().mUrl)

        val s = Robolectric.buildActivity(SearchActivity::class.java, intent<SearchActivity>().putExtra("keywords", "zzqx")).setup().get()
        assertTrue(waitFor { s.fragments[0].emptyState.value == true })
    }
}

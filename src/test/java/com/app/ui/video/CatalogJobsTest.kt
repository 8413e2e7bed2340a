package com.app.ui.video

import android.content.Intent
import android.os.Looper
import com.common.GenreRequestBlock
import com.common.GetGenreCoroutine
import com.common.GlobalViewModel
import com.common.bean.GenreBean
import com.norvonor.net.launchRequestInViewModel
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
    fun j12FilterPagesMoviesOfTheGenre() {
        val global = GlobalViewModel.sharedInstance // the category tab loads the genres first
        global.launchRequestInViewModel(GetGenreCoroutine(), GenreRequestBlock(global))
        assertTrue(waitFor { global.genres.value!!.isNotEmpty() })
        val vm = Robolectric.buildActivity(FilterActivity::class.java, intent<FilterActivity>()
            .putExtra("bean", GenreBean(id = 101, name = "Action", type = "Movie", sort = "rank"))).setup().get().viewModel
        assertTrue(waitFor { movies(vm.pagingAdapter).isNotEmpty() })
        val found = movies(vm.pagingAdapter)
        assertTrue(found.all { "Action" in it.genres && it.type == "Movie" })
        assertEquals(found.sortedByDescending { it.score }, found)
        vm.selectSort(0, true) // the sort tab "newest"
        assertTrue(waitFor { movies(vm.pagingAdapter).let { it != found && it.toSet() == found.toSet() } })
    }

    @Test
    fun j28TopicShowsItsTitleAndVideos() {
        val a = Robolectric.buildActivity(TopicActivity::class.java, intent<TopicActivity>().putExtra("topicId", 1)).setup().get()
        assertTrue(waitFor { a.topics.value != null && a.adapter.snapshot().items.size == 5 })
        assertEquals("Space Week", a.topics.value!!.title)
        assertEquals("The Last Orbit", a.adapter.snapshot().items[0].title)
    }

    @Test
    fun errorPathUnknownVideo() {
        val d = Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 999)).setup().get()
        assertTrue(waitFor { GlobalViewModel.sharedInstance.videoSourceState.value?.first == 400 })
        assertEquals("No such video: 999", ShadowToast.getTextOfLatestToast())
        assertEquals(null, d.viewModel.movie.value)
        assertEquals(null, d.getPlayer().mUrl)
    }
}

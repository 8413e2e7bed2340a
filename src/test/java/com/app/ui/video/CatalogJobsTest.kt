package com.app.ui.video

import android.content.Intent
import android.os.Looper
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

    @Test
    fun errorPathUnknownVideo() {
        val d = Robolectric.buildActivity(DetailActivity::class.java, intent<DetailActivity>().putExtra("videoId", 999)).setup().get()
        assertTrue(waitFor { GlobalViewModel.sharedInstance.videoSourceState.value?.first == 400 })
        assertEquals("No such video: 999", ShadowToast.getTextOfLatestToast())
        assertEquals(null, d.viewModel.movie.value)
        assertEquals(null, d.getPlayer().mUrl)
    }
}

package com.app.ui.video

import android.content.Intent
import android.os.Looper
import com.common.GlobalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.FromTheStart

@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest : FromTheStart() {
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

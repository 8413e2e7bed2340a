package com.app.ui2

import android.widget.Button
import com.app.dialog.vip.JoinVipDialog
import start.FromTheStart
import com.app.ui.login.Taps
import com.app.ui.download.DownloadActivity
import com.app.ui.video.DetailActivity
import com.app.ui.video.MovieListActivity
import com.common.GlobalViewModel
import com.google.gson.JsonObject
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp

/**
 * The detail page's JoinVipDialogs (no ads after a rewarded ad; the one over the free downloads),
 * the Mine tab's play record and links, VIP schemes and an unpaid order, from the home feed.
 */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest : FromTheStart() {
    /** The server's orders (the stand-in keeps them in memory). */
    private fun orders(): Collection<JsonObject> {
        val f = Taps.store.javaClass.getDeclaredField("orders").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return synchronized(Taps.store) { (f.get(Taps.store) as Map<String, JsonObject>).values.toList() }
    }

    /** Taps the detail page's download; the JoinVipDialog it shows. */
    private fun join(detail: DetailActivity): JoinVipDialog {
        val shown = detail.supportFragmentManager.fragments.count { it is JoinVipDialog }
        Taps.tap(detail, "Download")
        StartApp.until { detail.supportFragmentManager.fragments.count { it is JoinVipDialog } > shown }
        return detail.supportFragmentManager.fragments.last { it is JoinVipDialog } as JoinVipDialog
    }

    @Test
    fun joinVipAfterAnAdAndOverTheFreeDownloadsOpensVipAndFromMineASignedInPurchaseStaysUnpaid() {
        // no free ad-less watches, one free download (the seed offers no ads after an ad)
        Taps.store.config("common_config", "no_ad_watch_count", "0")
        Taps.store.config("common_config", "free_download_count", "1")
        val home = StartApp.startB()
        Taps.tap(home, "Deep Blue Line")
        val detailScreen = Taps.opened(home)
        val detail = detailScreen.get() as DetailActivity
        // a rewarded ad on the detail page; closing it offers VIP without ads (JoinVipDialog type 3)
        val ad = { ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> StartApp.find(d.window!!.decorView) { it is Button && it.text == "Close" } } }
        StartApp.until { ad() != null }
        StartApp.tap(ad()!!)
        StartApp.until { detail.supportFragmentManager.fragments.any { it is JoinVipDialog } }
        val noAds = detail.supportFragmentManager.fragments.single { it is JoinVipDialog } as JoinVipDialog
        assertEquals(3, noAds.type)
        assertEquals("Get VIP", noAds.binding!!.btnCancel.text.toString())
        StartApp.tap(noAds.binding!!.btnConfirm)
        assertFalse(noAds.isAdded)
        StartApp.until { detail.getPlayer().currentState == GSYVideoView.CURRENT_STATE_PLAYING }
        val free = join(detail) // the first download is free
        assertEquals("Download", free.binding!!.btnConfirm.text.toString())
        StartApp.tap(free.binding!!.btnConfirm)
        Taps.opened(detail).pause().stop().destroy() // back from the downloads
        detailScreen.pause().resume()
        val join = join(detail)
        assertEquals("Get VIP", join.binding!!.btnConfirm.text.toString())
        StartApp.tap(join.binding!!.btnConfirm)
        val vip = Taps.opened(detail).get() as VipActivity
        StartApp.until { StartApp.texts(vip.window.decorView).containsAll(listOf("Weekly", "Monthly", "Yearly")) }

        Taps.tap(vip, "Pay 1.99") // signed out: the login page
        val login = Taps.opened(vip).get()
        val register = Taps.open(login, "No account? Sign up")
        Taps.type(register, "Account", "vera01")
        Taps.type(register, "Password", "secret1")
        Taps.tap(register, "Sign up")
        Taps.returned(register, login)
        detailScreen.pause() // leaving the detail page keeps its play record

        Taps.tab(home, "Mine")
        StartApp.until { StartApp.texts(home.window.decorView).contains("Deep Blue Line") }
        val again = Taps.open(home, "Deep Blue Line")
        assertEquals(DetailActivity::class.java, again.javaClass)
        assertEquals(detail.intent.getIntExtra("videoId", 0), again.intent.getIntExtra("videoId", -1))
        for ((link, type) in listOf("Play history" to 1, "Collection" to 2)) {
            Taps.tap(home, link)
            val list = shadowOf(home).nextStartedActivity
            assertEquals(MovieListActivity::class.java.name, list.component!!.className)
            assertEquals(type, list.getIntExtra("type", 0))
        }
        Taps.tap(home, "My download")
        assertEquals(DownloadActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        val mineVip = Taps.open(home, "Get VIP")
        StartApp.until { StartApp.texts(mineVip.window.decorView).containsAll(listOf("vera01", "Weekly", "Monthly", "Yearly")) }
        Taps.tap(mineVip, "Pay 1.99")
        StartApp.until { orders().isNotEmpty() }
        val order = orders().single()
        assertEquals(Taps.user().userId, order.get("user").asInt) // sent with the user's token
        assertEquals(1, order.get("scheme").asInt)
        assertFalse(order.get("paid").asBoolean)
        repeat(20) { StartApp.step() }
        assertFalse(Taps.user().isVip)
        assertTrue(GlobalViewModel.sharedInstance.vipStatus.value != true)
    }
}

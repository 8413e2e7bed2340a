package com.app.ui

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.app.ui.home.BActivity
import com.applovin.sdk.AppLovinSdk
import com.belbemex.play.MainActivity
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.UserBean
import com.common.net.InitConfigCoroutine
import com.common.net.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import start.FromTheStart
import start.StartApp

/** B's ads from the start: AppLovin starts, the foreground and start-app interstitials. Each test its own sandbox. */
@RunWith(RobolectricTestRunner::class)
class BAdsJobsTest : FromTheStart() {
    private val store = StartApp.server.store

    /**
     * StartApp.startB's device and server, keeping B's controller: the user leaves the app and
     * comes back to it.
     */
    private fun startB(noAdStartApp: Int): ActivityController<BActivity> {
        StartApp.processLifecycle()
        store.config("common_config", "no_ad_start_app", noAdStartApp.toString())
        StartApp.device()
        store.config("and_config", "label", "4")
        store.config("campaign", "default", "1")
        runBlocking { Repository.executeHttp(InitConfigCoroutine()) }
        PreferenceStore.setGaid("38400000-8cf0-11bd-b23e-10b96e40000d")
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartApp.until { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val b = Robolectric.buildActivity(BActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy() // what Android does with a finished activity
        repeat(20) { StartApp.step() }
        return b
    }

    /** The interstitials shown so far (the stand-in shows each in a Dialog with a Close button). */
    private fun ads() = ShadowDialog.getShownDialogs().count { d ->
        StartApp.find(d.window!!.decorView) { it is TextView && it.text == "Ad" } != null
    }

    /** Home, then back to the app; the process lifecycle says background after 700 ms. */
    private fun leaveAndReturn(b: ActivityController<BActivity>) {
        b.pause().stop()
        repeat(10) { StartApp.step() }
        b.restart().resume() // restart() starts it too
        repeat(10) { StartApp.step() }
    }

    /** Closes the ad; returns when. */
    private fun close(ad: Dialog): Long {
        StartApp.tap(StartApp.find(ad.window!!.decorView) { it is Button && it.text == "Close" }!!)
        assertTrue(!ad.isShowing)
        return System.currentTimeMillis()
    }

    /** Waits (wall-clock time, which the app's cool-downs read) until [seconds] after [since]. */
    private fun waitSince(since: Long, seconds: Int) {
        Thread.sleep(maxOf(0L, since + seconds * 1000L + 300L - System.currentTimeMillis()))
    }

    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSdkStartsAndAnInterstitialShowsOnReturnAfterTheCoolDownButNotForAVip() {
        store.config("common_config", "in_foreground_ad_cd", "6")
        val b = startB(noAdStartApp = 5)
        assertTrue(AppLovinSdk.getInstance(b.get()).isInitialized)
        assertEquals(1, PreferenceStore.getInt("start_app_count"))
        assertEquals(0, ads()) // one start of five: no start-app ad

        leaveAndReturn(b)
        StartApp.until { ads() == 1 }
        val first = close(ShadowDialog.getLatestDialog())
        leaveAndReturn(b) // within in_foreground_ad_cd
        assertEquals(1, ads())

        waitSince(first, 6)
        leaveAndReturn(b)
        StartApp.until { ads() == 2 }
        val second = close(ShadowDialog.getLatestDialog())

        // a VIP signs in (as the app stores a login)
        GlobalViewModel.sharedInstance.saveUserInfo(
            UserBean(1, "token", "vip", expireMillis = System.currentTimeMillis() + 86_400_000L), 0)
        waitSince(second, 6)
        leaveAndReturn(b)
        repeat(20) { StartApp.step() }
        assertEquals(2, ads())
    }

    @Test
    fun theStartAppInterstitialShowsOnceTheStartsReachNoAdStartApp() {
        PreferenceStore.putInt("start_app_count", 1) // a device started once before
        val b = startB(noAdStartApp = 2)
        assertEquals(2, PreferenceStore.getInt("start_app_count"))
        StartApp.until { ads() == 1 }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(BActivity::class.java, b.get().javaClass)
    }
}

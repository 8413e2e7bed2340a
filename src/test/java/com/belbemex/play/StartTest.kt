package com.belbemex.play

import android.view.View
import com.app.ui.AActivity
import com.app.ui.home.BActivity
import com.common.GlobalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.FromTheStart
import start.StartApp

@RunWith(RobolectricTestRunner::class)
class StartTest : FromTheStart() {
    private val server = StartApp.server.store

    @Before
    fun device() = StartApp.device()

    @Test
    fun withoutNetworkTheStartShowsRetryAndRetryOpensTheCatalogueWhenTheServerSaysA() {
        server.config("and_config", "label", "0")
        val net = GlobalViewModel.sharedInstance.networkMonitor
        val cm = shadowOf(net.connectivityManager)
        val info = net.connectivityManager.activeNetworkInfo
        cm.setActiveNetworkInfo(null)
        net.refreshConnectivity()
        val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.step()
        val retry = splash.findViewById<View>(R.id.btnRetry)
        assertTrue(retry.isShown)
        cm.setActiveNetworkInfo(info)
        retry.performClick()
        assertFalse(retry.isShown) // asking again
        net.refreshConnectivity() // the system's word that the network is back
        val home = StartApp.next(splash)
        assertEquals(AActivity::class.java, home.javaClass)
        val texts = StartApp.texts(home.window.decorView)
        assertTrue("$texts", "Iron Harbor" in texts)
    }

    /** Its own sandbox (another graphics mode): the mode the app takes holds for the process. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aReturningDeviceOpensTheHomeFeedWhenTheServerSaysB() {
        val home = StartApp.startB()
        assertEquals(BActivity::class.java, home.javaClass)
        val texts = StartApp.texts(home.window.decorView)
        assertTrue("$texts", "Trending Movies" in texts)
    }
}

package com.app.ui

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.app.databinding.DetailBinding
import com.belbemex.play.MainActivity
import com.belbemex.play.MessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.FromTheStart
import start.StartApp

/** A push in A mode: its notification opens the info page of its movie. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class APushJobTest : FromTheStart() {
    @Test
    fun aPushInTheForegroundPostsOnTheDefaultChannelAndItsTapOpensTheInfoPage() {
        StartApp.device()
        StartApp.processLifecycle()
        val home = StartApp.start()
        assertEquals(AActivity::class.java, home.javaClass)
        val nm = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(nm.getNotificationChannel("default"))

        // what Firebase hands the app's messaging service for a push
        val push = Intent().putExtra("gcm.notification.title", "New tonight")
            .putExtra("gcm.notification.body", "The Last Orbit").putExtra("openType", "1").putExtra("openValue", "3")
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)
        StartApp.step()
        val n = shadowOf(nm).allNotifications.single()
        assertEquals("default", n.channelId)
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)

        val splash = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val info = StartApp.next(splash) as ADetailActivity
        val b = info.binding as DetailBinding
        StartApp.until { b.titleText.text.toString() == "A lone astronaut races home." }
        assertEquals("The Last Orbit", b.toolbar.title.toString())
        assertTrue("2024-10-04 · Sci-Fi,Drama" in StartApp.texts(info.window.decorView))
        StartApp.tap(b.coverImage)
        assertTrue(info.isFinishing)
    }
}

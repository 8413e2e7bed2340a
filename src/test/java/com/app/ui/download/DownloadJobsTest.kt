package com.app.ui.download

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.app.ui.video.DetailActivity
import com.app.ui2.VipActivity
import com.common.m3u8.M3U8DownloaderConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.FromTheStart
import start.StartApp
import start.StartApp.Companion.tapRow
import java.io.File

/** Downloads from the detail page, the download screen, offline play, edit mode, the free count. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadJobsTest : FromTheStart() {
    companion object {
        /** The shown view with [text] in a dialog that [a] shows. */
        fun inDialog(a: Activity, text: String): View = (a as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
            .firstNotNullOfOrNull { root -> StartApp.find(root) { it is TextView && it.isShown && it.text.toString() == text } }
            ?: throw AssertionError("no dialog shows '$text'")

        /** Opens [title] from [from] and waits until its detail page plays a stream. */
        fun open(from: Activity, title: String): DetailActivity {
            tapRow(from, title)
            return (StartApp.next(from) as DetailActivity).also { d -> StartApp.until { d.viewModel.playerUrl.contains(".m3u8") } }
        }
    }

    private val server = StartApp.server.store

    private fun texts(a: Activity) = StartApp.texts(a.window.decorView)

    @Test
    fun nonVipDownloadsAMovieAndAnEpisodeWithinTheFreeCountPlaysOneOfflineDeletesOneThenIsAskedToJoinVip() {
        // the server's common_config gives two free downloads (seed)
        val home = StartApp.startB()
        fun download(detail: DetailActivity): DownloadActivity {
            StartApp.tap(detail, "Download")
            tapRow(inDialog(detail, "Download")) // JoinVipDialog: free downloads left
            return StartApp.next(detail) as DownloadActivity // the download screen, on the "Downloading" tab
        }
        download(open(home, "Deep Blue Line"))
        StartApp.tap(StartApp.view(home, "TV Shows").parent as View) // the home feed's tab
        val downloads = download(open(home, "Pixel Pals"))
        StartApp.tap(StartApp.view(downloads, "Downloaded").parent as View) // the tab
        StartApp.until { texts(downloads).containsAll(listOf("Deep Blue Line", "Pixel Pals", "TV Shows")) }
        assertEquals(2, server.events.count { it[0] == "download_complete" })

        // a finished movie plays from its local playlist
        tapRow(downloads, "Deep Blue Line")
        val offline = StartApp.next(downloads) as DetailActivity
        val local = File(M3U8DownloaderConfig.saveDir, "Deep Blue Line/local.m3u8")
        StartApp.until { offline.getPlayer().mUrl == local.path }
        assertTrue(local.readText().contains("0.ts"))

        // a season's episodes have a screen of their own; select all and delete empties the season alone
        tapRow(downloads, "Pixel Pals")
        val season = StartApp.next(downloads) as DownloadTvActivity
        StartApp.until { "Episode 1" in texts(season) }
        StartApp.tap(season, "Edit")
        StartApp.tap(season, "Select all")
        StartApp.view(season, "Deselect all") // the bar counts the selection
        tapRow(season, "Delete (1)")
        StartApp.until { "Episode 1" !in texts(season) && "Pixel Pals" !in texts(downloads) }
        assertTrue("Deep Blue Line" in texts(downloads))

        // edit mode on the download screen: select the movie, delete it
        StartApp.tap(downloads, "Edit")
        tapRow(downloads, "Deep Blue Line")
        StartApp.view(downloads, "Deselect all") // the only row is selected
        tapRow(downloads, "Delete (1)")
        StartApp.until { "No data" in texts(downloads) }

        // over the free count: JoinVipDialog offers VIP instead of the download
        val third = open(home, "Mountain Echo")
        StartApp.tap(third, "Download")
        tapRow(inDialog(third, "Get VIP"))
        assertEquals(VipActivity::class.java.name, shadowOf(third).nextStartedActivity.component!!.className)
    }
}

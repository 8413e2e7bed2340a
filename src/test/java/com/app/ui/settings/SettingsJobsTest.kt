package com.app.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.app.dialog.VersionDialog
import start.FromTheStart
import com.app.ui.login.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.StartApp

/** The update check of the settings reached from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : FromTheStart() {
    /** Taps the settings' update row; the version dialog it shows. */
    private fun check(settings: FragmentActivity): VersionDialog {
        val shown = settings.supportFragmentManager.fragments.size
        Taps.tap(settings, "App update")
        StartApp.until { settings.supportFragmentManager.fragments.size > shown }
        return settings.supportFragmentManager.fragments.last() as VersionDialog
    }

    @Test
    fun aNewerVersionShowsTheDialogWhoseUpdateOpensTheStoreLinkAndCancelDismissesUnlessForced() {
        Taps.store.config("version", "version", "109") // the seed's store links stay
        Taps.store.config("version", "force_update", "1")
        val settings = Taps.open(Taps.mine(), "Settings") as FragmentActivity
        val forced = check(settings)
        assertFalse(forced.binding!!.cancelButton.isShown)
        assertFalse(forced.isCancelable)
        StartApp.tap(forced.binding!!.confirmButton)
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.belbemex.play"), store.data) // no store app here: the plain link
        assertTrue(forced.isAdded)

        Taps.store.config("version", "force_update", "0")
        val optional = check(settings)
        StartApp.tap(optional.binding!!.cancelButton)
        assertFalse(optional.isAdded)
        assertEquals(null, shadowOf(settings).nextStartedActivity)
    }
}

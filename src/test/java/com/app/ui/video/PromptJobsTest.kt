package com.app.ui.video

import android.content.Intent
import com.app.databinding2.AccountLoginBindingImpl
import com.app.dialog.vip.PraiseDialog
import com.app.dialog.vip.ShareDialog
import com.app.ui.login.AccountLoginActivity
import com.app.ui2.VipActivity
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.net.RegisterCoroutine
import com.common.net.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class PromptJobsTest : BJobs() {
    @Test
    fun theSharePromptAndThePraisePromptShowUnderTheServersRulesAndTheirButtonsAct() {
        server.store.config("common_config", "share_time", "0")
        server.store.config("common_config", "no_share_watch_count", "1")
        val home = StartApp.startB()
        until { PreferenceStore.getInt("share_time", -1) == 0 }
        // the first play past share_time counts, the second shows the prompt
        val first = detail(home, "Iron Harbor")
        until { PreferenceStore.getInt("free_share_watch_count", 0) == 1 }
        assertFalse(first.supportFragmentManager.fragments.any { it is ShareDialog })
        first.onBackPressed()
        val d = detail(home, "Moon Garden")
        val share = dialog(d)
        tap(share, "Share")
        val sent = shadowOf(d).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Watch with me", sent.getStringExtra(Intent.EXTRA_TEXT))
        tap(share, "Get VIP")
        assertEquals(VipActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        text(share, "Cancel").performClick() // closes it and starts the count again (later plays count anew)
        assertFalse(share.isShown)
        assertEquals(0, PreferenceStore.getInt("free_share_watch_count", -1))
        d.onBackPressed()

        // a VIP member (the server's record) is asked to rate on leaving past praise_schedule %
        runBlocking { Repository.executeHttp(RegisterCoroutine("vera", "secret1")) }
        server.store.vip("vera", System.currentTimeMillis() + 86_400_000)
        tap(home, "Mine")
        tap(home, "Log In/Sign Up")
        val login = StartApp.next(home) as AccountLoginActivity
        (login.binding as AccountLoginBindingImpl).run {
            accountInput.setText("vera")
            passwordInput.setText("secret1")
            until { loginButton.isEnabled }
            StartApp.tap(loginButton)
        }
        until { GlobalViewModel.sharedInstance.vipStatus.value == true }
        tap(home, "Home")
        val v = detail(home, "Iron Harbor")
        until { v.viewModel.bufferedSeconds >= 3 }
        v.onBackPressed()
        val praise = dialog(v)
        assertFalse(v.isFinishing)
        tap(praise, "Highly rated")
        assertEquals("market://details?id=" + v.packageName, shadowOf(v).nextStartedActivity.dataString)
        assertTrue(PreferenceStore.getBoolean("praise_finish", false))
        v.onBackPressed() // rated: no prompt again
        assertTrue(v.isFinishing)
        assertFalse(v.supportFragmentManager.fragments.any { it is PraiseDialog && it.dialog?.isShowing == true })
    }
}

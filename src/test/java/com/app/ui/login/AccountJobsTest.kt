package com.app.ui.login

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.dialog.SendEmailCodeDialog
import com.app.ui.settings.AccountActivity
import com.app.ui.settings.ChangePasswordActivity
import com.app.ui.settings.SettingsActivity
import com.common.GlobalViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import start.FromTheStart
import start.StartApp

/**
 * A user's taps from the start in B (StartApp.startB) for the account tests. The app's start holds
 * for the process, so each test class starts it once, in its one test.
 */
internal object Taps {
    val store get() = StartApp.server.store

    /** The start in B, on the Mine tab. */
    fun mine(): Activity = StartApp.startB().also { tab(it, "Mine") }

    /** Taps the bottom navigation item [text] of [home]. */
    fun tab(home: Activity, text: String) = tap(home, text)

    private var last: View? = null
    private var lastAt = 0L

    /** Taps the shown text [text] of [a] (on the row or control that holds it). */
    fun tap(a: Activity, text: String) {
        var v = StartApp.view(a, text)
        while (!v.isClickable) v = v.parent as View
        // a user's second tap on a control comes later than its 500 ms debounce
        if (v === last) Thread.sleep(maxOf(0, lastAt + 550 - System.currentTimeMillis()))
        StartApp.tap(v)
        last = v
        lastAt = System.currentTimeMillis()
    }

    /** Opens the screen that [from] started last, as the system would. */
    fun opened(from: Activity): ActivityController<Activity> {
        var next = shadowOf(from).nextStartedActivity
        for (i in 0 until 50) if (next == null) { StartApp.step(); next = shadowOf(from).nextStartedActivity }
        requireNotNull(next) { "${from.javaClass.simpleName} started nothing" }
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        repeat(5) { StartApp.step() }
        return c
    }

    /** Taps [text] on [a] and opens the screen that it starts. */
    fun open(a: Activity, text: String): Activity = tap(a, text).let { opened(a).get() }

    /** Types [text] into the field of [a] whose hint is [hint]. */
    fun type(a: Activity, hint: String, text: String) {
        val field = StartApp.find(a.window.decorView) { it is EditText && it.isShown && it.hint?.toString() == hint }
        (field as EditText? ?: throw AssertionError("no field '$hint'")).setText(text)
        StartApp.step()
    }

    /** [child] closed with a result for [parent], which gets it as the system hands it on. */
    fun returned(child: Activity, parent: Activity) {
        StartApp.until { child.isFinishing }
        val c = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, c.resultCode, c.resultIntent)
    }

    /**
     * A user's pull down on [layout] past its refresh distance. Android ends the spinner's
     * animation with the view's onAnimationEnd, which starts the refresh; Robolectric's animation
     * runner leaves that call out, so it is made here as the view's parent would make it.
     */
    fun pull(layout: ViewGroup) {
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        touch(MotionEvent.ACTION_MOVE, 40f)
        touch(MotionEvent.ACTION_MOVE, 600f)
        touch(MotionEvent.ACTION_UP, 600f)
        val spinner = (0 until layout.childCount).map(layout::getChildAt).single { it.animation != null }
        StartApp.until { spinner.animation == null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    fun toast(text: String) = StartApp.until { ShadowToast.getTextOfLatestToast() == text }

    fun user() = GlobalViewModel.sharedInstance.userInfo.value!!

    /** The text of the captcha the server drew last (the user reads it off the picture). */
    fun captcha(): String {
        val f = store.javaClass.getDeclaredField("captchas").apply { isAccessible = true }
        StartApp.until { (f.get(store) as Map<*, *>).isNotEmpty() }
        return synchronized(store) { (f.get(store) as Map<*, *>).values.last() as String }
    }

    /** Taps the send-code control [text] of [a], fills the captcha dialog and confirms; the code the server mailed. */
    fun sendCode(a: FragmentActivity, text: String, email: String, wrong: Boolean = false): String? {
        ShadowToast.reset()
        tap(a, text)
        StartApp.until { a.supportFragmentManager.fragments.any { it is SendEmailCodeDialog } }
        val d = a.supportFragmentManager.fragments.last { it is SendEmailCodeDialog } as SendEmailCodeDialog
        StartApp.until { !d.binding!!.progressBar.isShown }
        d.binding!!.input.setText(if (wrong) captcha().reversed() + "0" else captcha())
        StartApp.tap(d.binding!!.titleView)
        StartApp.until { store.mailedCode(email) != null || ShadowToast.getTextOfLatestToast() != null }
        return store.mailedCode(email)
    }

    /** Logs in on the login page [login] with [name] and [pass]. */
    fun login(login: Activity, name: String, pass: String) {
        type(login, "Account", name)
        type(login, "Password", pass)
        tap(login, "Log in")
    }
}

/** Register, password login, change password and log out, from the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : FromTheStart() {
    @Test
    fun signUpLogOutWrongThenRightPasswordAndAChangedPasswordFromMine() {
        val home = Taps.mine()
        val login = Taps.open(home, "Log In/Sign Up")
        assertEquals(AccountLoginActivity::class.java, login.javaClass)
        val register = Taps.open(login, "No account? Sign up")
        Taps.type(register, "Account", "carl01")
        Taps.type(register, "Password", "secret1")
        Taps.tap(register, "Sign up")
        Taps.returned(register, login)
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        assertTrue(login.isFinishing)
        assertEquals("carl01", Taps.user().account)
        StartApp.view(home, "carl01") // the Mine header names the account

        val settings = Taps.open(home, "Settings")
        assertEquals(SettingsActivity::class.java, settings.javaClass)
        StartApp.view(settings, "1.0.8") // the manifest's versionName
        StartApp.until { (settings as SettingsActivity).cacheSize != -1L }
        Taps.tap(settings, "Clear the cache") // the size row says it is cleaning, the log-out row keeps its label
        Taps.tap(settings, "Log out")
        assertTrue(settings.isFinishing)
        assertFalse(GlobalViewModel.sharedInstance.isLogin)
        StartApp.until { StartApp.texts(home.window.decorView).contains("Log In/Sign Up") }

        val again = Taps.open(home, "Log In/Sign Up")
        Taps.login(again, "carl01", "secret2")
        Taps.toast("Wrong username or password")
        assertFalse(again.isFinishing)
        Taps.login(again, "carl01", "secret1")
        StartApp.until { again.isFinishing }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals("carl01", Taps.user().account)

        // the account page's change password sends the new session's token
        val account = Taps.open(Taps.open(home, "Settings"), "Account")
        assertEquals(AccountActivity::class.java, account.javaClass)
        val change = Taps.open(account, "Change password")
        assertEquals(ChangePasswordActivity::class.java, change.javaClass)
        Taps.type(change, "Old password", "secret1")
        Taps.type(change, "New password", "secret3")
        Taps.type(change, "Confirm new password", "secret3")
        Taps.tap(change, "Confirm")
        StartApp.until { change.isFinishing }
        assertTrue(GlobalViewModel.sharedInstance.isLogin) // not signed out by a code 9

        Taps.tap(Taps.open(home, "Settings"), "Log out")
        val last = Taps.open(home, "Log In/Sign Up")
        Taps.login(last, "carl01", "secret3")
        StartApp.until { last.isFinishing }
        assertEquals("carl01", Taps.user().account)

        // each pull on Mine asks the server again, and its spinner stops: VIP given, then ended
        val pull = StartApp.find(home.window.decorView) { it is SwipeRefreshLayout && it.isShown } as SwipeRefreshLayout
        for (end in listOf(System.currentTimeMillis() + 86_400_000L, 0L)) {
            Taps.store.vip("carl01", end)
            Taps.pull(pull)
            StartApp.until { Taps.user().expireMillis == end && !pull.isRefreshing }
        }
    }
}

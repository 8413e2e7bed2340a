package com.app.ui.login

import androidx.fragment.app.FragmentActivity
import com.app.ui.settings.BindEmailActivity
import com.app.ui.settings.SetAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import start.FromTheStart
import start.StartApp

/**
 * E-mail login (wrong captcha, wrong and used codes), set account and bind e-mail, reset password,
 * from the Mine tab.
 */
@RunWith(RobolectricTestRunner::class)
class EmailJobsTest : FromTheStart() {
    private fun emailLogin(login: FragmentActivity, email: String, code: String) = (Taps.open(login, "Email login") as FragmentActivity).also {
        Taps.type(it, "Email", email)
        Taps.type(it, "Verification code", code)
        ShadowToast.reset()
        Taps.tap(it, "Log in")
    }

    @Test
    fun emailLoginThenSetAccountBindEmailAndResetPasswordFromMine() {
        val home = Taps.mine()
        val login = Taps.open(home, "Log In/Sign Up") as FragmentActivity
        val email = Taps.open(login, "Email login") as FragmentActivity
        Taps.type(email, "Email", "eve@mail.test")
        assertNull(Taps.sendCode(email, "Get", "eve@mail.test", wrong = true))
        assertEquals("Wrong captcha", ShadowToast.getTextOfLatestToast())
        StartApp.view(email, "Get") // no resend countdown
        val code = Taps.sendCode(email, "Get", "eve@mail.test")!!
        Taps.type(email, "Verification code", if (code == "000000") "111111" else "000000")
        Taps.tap(email, "Log in")
        Taps.toast("Wrong or expired code")
        assertFalse(email.isFinishing)
        Taps.type(email, "Verification code", code)
        Taps.tap(email, "Log in")
        Taps.returned(email, login)
        StartApp.until { login.isFinishing }
        assertEquals("eve@mail.test", Taps.user().email)

        val account = Taps.open(Taps.open(home, "Settings"), "Account")
        val set = Taps.open(account, "Account") as FragmentActivity
        assertEquals(SetAccountActivity::class.java, set.javaClass)
        val setCode = Taps.sendCode(set, "Get", "eve@mail.test")!!
        Taps.type(set, "Account", "evelyn")
        Taps.type(set, "Password", "secret5")
        Taps.type(set, "Retype", "secret5")
        Taps.type(set, "Verification code", setCode)
        Taps.tap(set, "Confirm")
        StartApp.until { set.isFinishing }
        assertEquals("evelyn", Taps.user().account)

        val bind = Taps.open(account, "Email") as FragmentActivity
        assertEquals(BindEmailActivity::class.java, bind.javaClass)
        Taps.type(bind, "Verification code", Taps.sendCode(bind, "Get", "eve@mail.test")!!)
        Taps.tap(bind, "Next")
        Taps.type(bind, "Email", "eve2@mail.test")
        val newCode = Taps.sendCode(bind, "Get", "eve2@mail.test")!!
        Taps.type(bind, "Verification code", newCode)
        Taps.tap(bind, "Complete")
        StartApp.until { bind.isFinishing }
        assertEquals("eve2@mail.test", Taps.user().email)

        Taps.tap(Taps.open(home, "Settings"), "Log out")
        val again = Taps.open(home, "Log In/Sign Up") as FragmentActivity
        val used = emailLogin(again, "eve2@mail.test", newCode)
        Taps.toast("Wrong or expired code")
        assertFalse(used.isFinishing)

        val reset = Taps.open(again, "Forgot password") as FragmentActivity
        Taps.type(reset, "Account", "evelyn")
        Taps.type(reset, "Email", "eve2@mail.test")
        Taps.type(reset, "Verification code", Taps.sendCode(reset, "Get", "eve2@mail.test")!!)
        Taps.type(reset, "New password", "secret6")
        Taps.type(reset, "Confirm new password", "secret6")
        Taps.tap(reset, "Reset password")
        StartApp.until { reset.isFinishing }
        Taps.login(again, "evelyn", "secret6")
        StartApp.until { again.isFinishing }
        assertEquals("evelyn", Taps.user().account)
    }
}

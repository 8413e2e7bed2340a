package com.app.ui.login

import android.app.Activity
import android.os.Looper
import com.app.databinding2.AccountLoginBindingImpl
import androidx.fragment.app.FragmentActivity
import com.app.databinding2.EmailLoginBindingImpl
import com.app.dialog.SendEmailCodeDialog
import com.common.GlobalViewModel
import com.app.databinding2.ResetPasswordBinding
import com.common.net.AccountLoginContinuation
import com.common.net.CheckEmailContinuation
import com.common.net.RegisterCoroutine
import com.norvonor.net.entity.ApiSuccessResponse
import com.common.net.Repository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.start()
            System.setProperty("api.base.url", server.baseUrl)
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** Idles the main looper until [done] holds (OkHttp answers on its own threads). */
    private fun until(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast())
    }

    private fun register(name: String, pass: String) = runBlocking { Repository.executeHttp(RegisterCoroutine(name, pass)) }

    private fun user() = GlobalViewModel.sharedInstance.userInfo.value!!

    /** The text of the captcha the server drew last (the user reads it off the picture). */
    private fun captcha(): String {
        val f = server.store.javaClass.getDeclaredField("captchas").apply { isAccessible = true }
        until { (f.get(server.store) as Map<*, *>).isNotEmpty() }
        return synchronized(server.store) { (f.get(server.store) as Map<*, *>).values.single() as String }
    }

    /** Fills the captcha dialog the activity shows and sends; returns the e-mail code the server mailed. */
    private fun sendCode(a: FragmentActivity, email: String): String {
        until { a.supportFragmentManager.fragments.any { it is SendEmailCodeDialog } }
        val d = a.supportFragmentManager.fragments.first { it is SendEmailCodeDialog } as SendEmailCodeDialog
        val b = d.binding!!
        until { !b.progressBar.isShown }
        b.input.setText(captcha())
        b.titleView.performClick()
        until { server.store.mailedCode(email) != null }
        return server.store.mailedCode(email)!!
    }

    /** A code mailed to [email] after a captcha read through the app's own requests. */
    private fun mailCode(email: String) = runBlocking {
        Repository.getCaptcha()
        Repository.search(email, captcha())
        server.store.mailedCode(email)!!
    }

    private fun login(name: String, pass: String) = runBlocking { Repository.executeHttp(AccountLoginContinuation(name, pass)) }

    @Test
    fun j21AccountLogin() {
        register("anna", "secret1")
        val a = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = a.binding as AccountLoginBindingImpl
        b.accountInput.setText("anna")
        b.passwordInput.setText("secret1")
        until { b.loginButton.isEnabled }
        b.loginButton.performClick()
        until { a.isFinishing }
        assertEquals("anna", user().account)
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun j22EmailLogin() {
        val a = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        val b = a.binding as EmailLoginBindingImpl
        b.passwordInput.setText("bo@mail.test")
        until { b.forgotText2.isEnabled }
        b.forgotText2.performClick()
        b.emailInput.setText(sendCode(a, "bo@mail.test"))
        until { b.loginButton.isEnabled }
        b.loginButton.performClick()
        until { a.isFinishing }
        assertEquals("bo@mail.test", user().email)
    }

    @Test
    fun j23Register() {
        val c = Robolectric.buildActivity(RegisterActivity::class.java).setup()
        val b = c.get().binding!!
        b.accountEdit.setText("carl")
        b.passwordEdit.setText("secret2")
        until { b.registerButton.isEnabled }
        b.registerButton.performClick()
        until { c.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).resultCode)
        assertEquals("carl", user().account)
    }

    @Test
    fun j24ResetPassword() {
        register("dora", "secret3")
        val code = mailCode("dora@mail.test")
        runBlocking { Repository.executeHttp(CheckEmailContinuation("dora", "dora@mail.test", code)) }
        val a = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val b = a.binding as ResetPasswordBinding
        b.etPhone.setText("dora")
        b.etPasswordConfirm.setText("dora@mail.test")
        b.onItemClick(2)
        b.etCode.setText(sendCode(a, "dora@mail.test"))
        b.etNewPassword.setText("secret4")
        b.etPassword.setText("secret4")
        until { b.btnSubmit.isEnabled }
        b.btnSubmit.performClick()
        until { a.isFinishing }
        assertTrue(login("dora", "secret4") is ApiSuccessResponse)
    }
}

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
import com.common.net.EmailLoginCoroutine
import com.app.databinding2.AccountActivityBindingImpl
import com.app.databinding2.BindEmailActivityBinding
import com.app.databinding2.ChangePasswordBinding2
import com.app.databinding2.SetAccountBinding
import com.app.ui.settings.AccountActivity
import com.app.ui.settings.BindEmailActivity
import com.app.ui.settings.ChangePasswordActivity
import com.app.ui.settings.SetAccountActivity
import com.common.net.RegisterCoroutine
import com.norvonor.net.entity.ApiSuccessResponse
import com.common.net.Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

        /** Before the Application is created: App.onCreate may already send requests. */
        @BeforeClass @JvmStatic
        fun start() {
            server = StandInServer.shared()
        }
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
    private fun sendCode(a: FragmentActivity, email: String, wrong: Boolean = false): String? {
        until { a.supportFragmentManager.fragments.any { it is SendEmailCodeDialog } }
        val d = a.supportFragmentManager.fragments.first { it is SendEmailCodeDialog } as SendEmailCodeDialog
        val b = d.binding!!
        until { !b.progressBar.isShown }
        b.input.setText(if (wrong) captcha().reversed() + "0" else captcha())
        b.titleView.performClick()
        until { server.store.mailedCode(email) != null || ShadowToast.getTextOfLatestToast() != null }
        return server.store.mailedCode(email)
    }

    /** A code mailed to [email] after a captcha read through the app's own requests. */
    private fun mailCode(email: String) = runBlocking {
        Repository.getCaptcha()
        Repository.search(email, captcha())
        server.store.mailedCode(email)!!
    }

    private fun login(name: String, pass: String) = runBlocking { Repository.executeHttp(AccountLoginContinuation(name, pass)) }

    /** Signs in (as the app stores a login) a new user made by e-mail login. */
    private fun emailUser(email: String) {
        val r = runBlocking { Repository.executeHttp(EmailLoginCoroutine(email, mailCode(email))) }
        GlobalViewModel.sharedInstance.saveUserInfo((r as ApiSuccessResponse).data!!, 3)
    }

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
        b.emailInput.setText(sendCode(a, "bo@mail.test")!!)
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
        b.etCode.setText(sendCode(a, "dora@mail.test")!!)
        b.etNewPassword.setText("secret4")
        b.etPassword.setText("secret4")
        until { b.btnSubmit.isEnabled }
        b.btnSubmit.performClick()
        until { a.isFinishing }
        assertTrue(login("dora", "secret4") is ApiSuccessResponse)
    }

    @Test
    fun j26SetAccount() {
        emailUser("eve@mail.test")
        val page = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        (page.binding as AccountActivityBindingImpl).clChangePassword.performClick()
        assertEquals(SetAccountActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        val a = Robolectric.buildActivity(SetAccountActivity::class.java).setup().get()
        val b = a.binding as SetAccountBinding
        until { b.tvDialog.isEnabled }
        b.tvDialog.performClick()
        b.phoneInput.setText(sendCode(a, "eve@mail.test")!!)
        b.codeInput.setText("evelyn")
        b.passwordInput.setText("secret5")
        b.nicknameInput.setText("secret5")
        b.submitText.performClick()
        until { a.isFinishing }
        assertEquals("evelyn", user().account)
        assertTrue(login("evelyn", "secret5") is ApiSuccessResponse)
    }

    @Test
    fun j26ChangePassword() {
        register("fred", "secret6")
        GlobalViewModel.sharedInstance.saveUserInfo((login("fred", "secret6") as ApiSuccessResponse).data!!, 2)
        val a = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val b = a.binding as ChangePasswordBinding2
        b.etNewPassword.setText("secret6")
        b.etConfirmPassword.setText("secret7")
        b.etOldPassword.setText("secret7")
        b.messageView.performClick()
        until { a.isFinishing }
        assertTrue(login("fred", "secret7") is ApiSuccessResponse)
    }

    @Test
    fun j26BindEmail() {
        emailUser("gus@mail.test")
        val a = Robolectric.buildActivity(BindEmailActivity::class.java).setup().get()
        val b = a.binding as BindEmailActivityBinding
        until { b.submitText2.isShown && b.submitText2.isEnabled }
        b.submitText2.performClick()
        b.emailEdit.setText(sendCode(a, "gus@mail.test")!!)
        b.submitText.performClick()
        until { b.codeGroup.isShown }
        b.passwordEdit.setText("gus2@mail.test")
        until { b.titleText.isEnabled }
        b.titleText.performClick()
        b.codeEdit.setText(sendCode(a, "gus2@mail.test")!!)
        b.sendCodeText.performClick()
        until { a.isFinishing }
        assertEquals("gus2@mail.test", user().email)
    }

    private fun toast(text: String) = until { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun wrongPasswordOrCodeShowsTheErrorAndKeepsThePage() {
        register("hank", "secret8")
        val a = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        val b = a.binding as AccountLoginBindingImpl
        b.accountInput.setText("hank")
        b.passwordInput.setText("secret9")
        b.loginButton.performClick()
        toast("Wrong username or password")
        assertFalse(a.isFinishing)

        fun emailLogin(code: String): EmailLoginActivity {
            val e = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
            val eb = e.binding as EmailLoginBindingImpl
            eb.passwordInput.setText("ivy@mail.test")
            eb.emailInput.setText(code)
            eb.loginButton.performClick()
            return e
        }
        val code = mailCode("ivy@mail.test")
        val wrong = emailLogin(if (code == "000000") "111111" else "000000")
        toast("Wrong or expired code")
        assertFalse(wrong.isFinishing)
        emailLogin(code).let { until { it.isFinishing } }
        ShadowToast.reset()
        val used = emailLogin(code)
        toast("Wrong or expired code")
        assertFalse(used.isFinishing)
    }

    @Test
    fun wrongCaptchaMailsNoCode() {
        val a = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        val b = a.binding as EmailLoginBindingImpl
        b.passwordInput.setText("jo@mail.test")
        b.forgotText2.performClick()
        assertNull(sendCode(a, "jo@mail.test", wrong = true))
        assertEquals("Wrong captcha", ShadowToast.getTextOfLatestToast())
        assertEquals(0, a.viewModel.firstResendSeconds.value)
    }
}

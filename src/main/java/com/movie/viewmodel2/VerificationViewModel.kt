/*
 * Holds the form fields of the verification and login screens as LiveData and derives enable flags
 * from them. The init block attaches each MediatorLiveData to its source fields through shared
 * observers that re-read every field on each change, so a flag is recomputed whenever any of its
 * inputs changes. Two countdown timers publish the seconds left, and label LiveData turn those
 * seconds into text.
 */
package com.movie.viewmodel2

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvonor.base.BaseViewModel
import androidx.lifecycle.Observer
import android.util.Patterns
import com.app.ui.ObserverHandler

/** True for a well-formed e-mail address. */
fun isEmail(s: String?) = s != null && Patterns.EMAIL_ADDRESS.matcher(s).matches()

class VerificationViewModel : BaseViewModel() {

    @JvmField val retryCount = MutableLiveData(0)
    @JvmField val username = MutableLiveData<String>()
    @JvmField val email = MutableLiveData("")
    @JvmField val password = MutableLiveData("")
    @JvmField val phone = MutableLiveData<String>()
    @JvmField val code = MutableLiveData<String>()
    // map results are computed only while they have an active observer, and from then on they
    // follow every change of their source.
    @JvmField val emailFilled : LiveData<Boolean> = email.map { isEmail(it) }
    @JvmField val passwordFilled : LiveData<Boolean> = password.map { isEmail(it) }
    @JvmField val firstResendSeconds = MutableLiveData(0)
    @JvmField val secondResendSeconds = MutableLiveData(0)
    // Example: 37 seconds left gives "Resend after (37s)", and 0 gives "Resend after (0s)".
    @JvmField val firstResendLabel : LiveData<String> = firstResendSeconds.map { "Resend after (${it}s)" }
    @JvmField val secondResendLabel : LiveData<String> = secondResendSeconds.map { "Resend after (${it}s)" }

    @JvmField val pin = MutableLiveData<String>()
    @JvmField val pinConfirm = MutableLiveData<String>()
    @JvmField val pinRepeat = MutableLiveData<String>()

    /** The names the login screens' bindings give the fields above. */
    @JvmField val account = username
    @JvmField val filledEmail = emailFilled
    @JvmField val codeFirstSeconds = firstResendSeconds
    @JvmField val codeSecondText = firstResendLabel

    @JvmField val pinValid = MediatorLiveData<Boolean>()
    @JvmField val usernameValid = MediatorLiveData<Boolean>()
    @JvmField val codeValid = MediatorLiveData<Boolean>()
    @JvmField val canRequestEmailCode = codeValid
    @JvmField val credentialsValid = MediatorLiveData<Boolean>()
    /** 上游 [username]、[email]、[phone]、[pinConfirm]、[pinRepeat] 任意变化时重新校验 */
    @JvmField val submitEnabled = MediatorLiveData<Boolean>()
    /** Account login: an account of 4 or more characters and a password of 6 or more. */
    @JvmField val loginEnabled = MediatorLiveData<Boolean>()

     // Kotlin runs property initializers and init blocks in source order, so these observers must
     // stay above the init block that passes them to addSource. Each observer is shared by all the
     // sources of its mediator.
     val pinObserver = ValidationObserver(this@VerificationViewModel, 0)
     val usernameObserver = ProgressObserver(this@VerificationViewModel, 0)
     val emailObserver = ObserverHandler(this@VerificationViewModel, 10)
     val codeObserver = ValidationObserver(this@VerificationViewModel, 1)
     val submitObserver = ProgressObserver(this@VerificationViewModel, 1)

    init {
        // MediatorLiveData.addSource rejects a source already added with a different observer, so
        // each source appears only once per mediator. pin can still feed both pinValid and
        // usernameValid because they are separate mediators.
        pinValid.addSource(pin, pinObserver)
        pinValid.addSource(pinConfirm, pinObserver)
        pinValid.addSource(pinRepeat, pinObserver)
        usernameValid.addSource(username, usernameObserver)
        usernameValid.addSource(pin, usernameObserver)
        codeValid.addSource(email, emailObserver)
        codeValid.addSource(phone, emailObserver)
        credentialsValid.addSource(password, codeObserver)
        credentialsValid.addSource(code, codeObserver)
        submitEnabled.addSource(username, submitObserver)
        submitEnabled.addSource(email,submitObserver)
        submitEnabled.addSource(phone, submitObserver)
        submitEnabled.addSource(pinConfirm, submitObserver)
        submitEnabled.addSource(pinRepeat, submitObserver)
        // The lambda ignores its argument and reads account, which is username, and password at
        // call time.
        val loginObserver = Observer<String?> { loginEnabled.value = (account.value?.length ?: 0) >= 4 && (password.value?.length ?: 0) >= 6 }
        loginEnabled.addSource(account, loginObserver)
        loginEnabled.addSource(password, loginObserver)

    }

    // Counts down 120 seconds in 1-second ticks. onTick truncates, so 59,640 ms left shows as 59,
    // and onFinish sets the value to 0.
    val firstResendTimer: CountDownTimer = object : CountDownTimer(RESEND_TIMER_MS, RESEND_TIMER_INTERVAL_MS) {
        override fun onTick(millisUntilFinished: Long) {
            firstResendSeconds.value = (millisUntilFinished / 1000).toInt()
        }
        override fun onFinish() {
            firstResendSeconds.value = 0
        }
    }

    val secondResendTimer: CountDownTimer = object : CountDownTimer(RESEND_TIMER_MS, RESEND_TIMER_INTERVAL_MS) {
        override fun onTick(millisUntilFinished: Long) {
            secondResendSeconds.value = (millisUntilFinished / 1000).toInt()
        }
        override fun onFinish() {
            secondResendSeconds.value = 0
        }
    }

    // Cancelling before start restarts the first countdown from the full 120 seconds rather than
    // running a second countdown alongside it.
    fun startResendTimer() {
        firstResendTimer.cancel()
        firstResendTimer.start()
    }

    // Both timers are cancelled so that no tick writes to the LiveData after the view model is
    // cleared.
    override fun onCleared() {
        super.onCleared()
        firstResendTimer.cancel()
        secondResendTimer.cancel()
    }

    companion object {
        private const val RESEND_TIMER_MS = 120_000L
        private const val RESEND_TIMER_INTERVAL_MS = 1_000L
    }
}

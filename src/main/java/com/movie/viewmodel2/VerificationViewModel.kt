package com.movie.viewmodel2

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norvonor.base.BaseViewModel
import com.app.ui.ObserverHandler
import kotlin.jvm.internal.u

class VerificationViewModel : BaseViewModel() {

    val retryCount = MutableLiveData(0)
    val username = MutableLiveData<String>()
    val email = MutableLiveData("")
    val password = MutableLiveData("")
    val phone = MutableLiveData<String>()
    val code = MutableLiveData<String>()
    val emailClear : LiveData<Boolean> = email.map { u.n(it) }
    val passwordInfo : LiveData<Boolean> = password.map { u.n(it) }
    val firstResendSeconds = MutableLiveData(0)
    val secondResendSeconds = MutableLiveData(0)
    val firstResendLabel : LiveData<String> = firstResendSeconds.map { "Resend after (${it}s)" }
    val secondResendLabel : LiveData<String> = secondResendSeconds.map { "Resend after (${it}s)" }

    val pin = MutableLiveData<String>()
    val pinConfirm = MutableLiveData<String>()
    val pinRepeat = MutableLiveData<String>()


    /**
     * These mediators only recompute while they have an active observer.
     */
    val pinValid = MediatorLiveData<Boolean>()
    val usernameValid = MediatorLiveData<Boolean>()
    val contactValid = MediatorLiveData<Boolean>()
    val credentialsValid = MediatorLiveData<Boolean>()
    /** 上游 [username]、[email]、[phone]、[pinConfirm]、[pinRepeat] 任意变化时重新校验 */
    val submitEnabled = MediatorLiveData<Boolean>()

     val pinObserver = ValidationObserver(this@VerificationViewModel, 0)
     val usernameObserver = ProgressObserver(this@VerificationViewModel, 0)
     val emailObserver = ObserverHandler(this@VerificationViewModel, 10)
     val codeObserver = ValidationObserver(this@VerificationViewModel, 1)
     val submitObserver = ProgressObserver(this@VerificationViewModel, 1)

    /**
     * Property initializers run in order, so the observers above are already set here. Moving this
     * block above them would register null observers.
     */
    init {
        pinValid.addSource(pin, pinObserver)
        pinValid.addSource(pinConfirm, pinObserver)
        pinValid.addSource(pinRepeat, pinObserver)
        usernameValid.addSource(username, usernameObserver)
        usernameValid.addSource(pin, usernameObserver)
        contactValid.addSource(email, emailObserver)
        contactValid.addSource(phone, emailObserver)
        credentialsValid.addSource(password, codeObserver)
        credentialsValid.addSource(code, codeObserver)
        submitEnabled.addSource(username, submitObserver)
        submitEnabled.addSource(email,submitObserver)
        submitEnabled.addSource(phone, submitObserver)
        submitEnabled.addSource(pinConfirm, submitObserver)
        submitEnabled.addSource(pinRepeat, submitObserver)

    }

    /**
     * 120 s countdown ticking each second. Example: 119500 ms left shows 119.
     */
    val firstResendTimer: CountDownTimer = object : CountDownTimer(RESEND_TIMER_MS, RESEND_TIMER_INTERVAL_MS) {
        override fun onTick(millisUntilFinished: Long) {
            // The value setter must run on the main thread. CountDownTimer calls back on the
            // thread that created it.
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

    /**
     * Cancelling first makes a repeat call restart the full 120 s countdown.
     */
    fun startResendTimer() {
        firstResendTimer.cancel()
        firstResendTimer.start()
    }

    /**
     * Stops pending ticks from writing to LiveData after the model is cleared.
     */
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

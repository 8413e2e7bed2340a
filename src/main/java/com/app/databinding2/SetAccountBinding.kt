/*
 * Connects an account settings layout to a VerificationViewModel and a SetAccountActivity. Eight
 * view-model LiveData values feed four inputs, a resend tip, a dialog-opening text and a submit
 * text. Four inverse listeners write edited text back into the same LiveData. Observers and
 * setters each set their own bit in mDirtyFlags, and executeBindings takes the bits and refreshes
 * only the views tied to them. Clicks pass through three ClickCallback objects to onItemClick,
 * which closes the screen, compares the two passwords before starting the confirm request, or
 * opens the email code dialog.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.app.BR
import com.app.R
import com.app.dialog.SendEmailCodeDialog
import com.b.generated.callback.ClickCallback
import com.app.ui.settings.RequestConfigurer
import com.app.ui.settings.SetAccountActivity
import com.app.ui.settings.SetAccountConfirmCoroutine
import com.app.ui.settings.SetAccountEmailHandler
import com.norvonor.net.launchRequestWithLifecycle
import com.norvonor.util.BindingAdapters
import com.norvonor.util.KeyboardHelper
import com.norvonor.util.ToastUtil
import com.movie.viewmodel2.VerificationViewModel

class SetAccountBinding private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : ActivitySetAccountBinding(bindingComponent, view, bindings[6] as EditText, bindings[3] as EditText, bindings[4] as EditText, bindings[5] as EditText, bindings[2] as TextView), ClickCallback.ClickHandler {
    /**
     * Bits: 0x1 pinConfirm, 0x2 username, 0x4 firstResendSeconds, 0x8 submitEnabled, 0x10
     * pinRepeat, 0x20 phone, 0x40 emailFilled, 0x80 firstResendLabel, 0x100 viewModel, 0x200
     * activity, 0x400 invalidateAll. The first eight follow local field ids 0 to 7.
     */
    var mDirtyFlags = -1L
    val mboundView0: ConstraintLayout
    val mboundView1: ImageView
    val tvDialog: TextView
    val tvAccountTip: TextView
    val callback5: ClickCallback
    val callback6: ClickCallback
    val mCallback4: ClickCallback

    /**
     * Twelve slots are mapped. Slots 9 to 11 hold the views listed in sViewsWithIds, which this
     * binding never updates.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds))

    init {
        phoneInput.tag = null
        codeInput.tag = null
        passwordInput.tag = null
        nicknameInput.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as ImageView
        mboundView1.tag = null
        tvDialog = bindings[7] as TextView
        tvDialog.tag = null
        tvAccountTip = bindings[8] as TextView
        tvAccountTip.tag = null
        submitText.tag = null
        setRootTag(view)
        // Each callback carries the source id that onItemClick dispatches on. The close icon
        // mboundView1 gets 1, submitText gets 2 and tvDialog gets 3, wired in the 0x400 block of
        // executeBindings.
        callback6 = ClickCallback(this, 2)
        callback5 = ClickCallback(this, 3)
        mCallback4 = ClickCallback(this, 1)
        // Every mask in executeBindings includes 0x400, so this first pass binds all values,
        // listeners and click handlers.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    /**
     * Local ids 0 to 7 are the slots given to updateLiveDataRegistration in executeBindings. Any
     * other id is ignored and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeAliasPinConfirm(`object` as MutableLiveData<String>?, fieldId)
            1 -> onChangeAliasUserName(`object` as MutableLiveData<String>?, fieldId)
            2 -> onChangeAliasFirstResendSeconds(`object` as MutableLiveData<Int>?, fieldId)
            3 -> onChangeAliasSubmitEnabled(`object` as MediatorLiveData<Boolean>?, fieldId)
            4 -> onChangeAliasPinRepeat(`object` as MutableLiveData<String>?, fieldId)
            5 -> onChangeAliasPhone(`object` as MutableLiveData<String>?, fieldId)
            6 -> onChangeAliasEmailFilled(`object` as LiveData<Boolean>?, fieldId)
            7 -> onChangeAliasFirstResendLabel(`object` as LiveData<String>?, fieldId)
            else -> false
        }
    }

    private fun onChangeAliasPinConfirm(aliasPinConfirm: MutableLiveData<String>?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the value dirty; any other field id returns
        // false. The seven handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasUserName(aliasUserName: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasFirstResendSeconds(aliasFirstResendSeconds: MutableLiveData<Int>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasSubmitEnabled(aliasSubmitEnabled: MediatorLiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasPinRepeat(aliasPinRepeat: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasPhone(aliasPhone: MutableLiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasEmailFilled(aliasEmailFilled: LiveData<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onChangeAliasFirstResendLabel(aliasFirstResendLabel: LiveData<String>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 40 and 16 must match the BR ids for viewModel and activity. Unknown ids return
        // false so the caller can report a missing variable.
        if (40 == variableId) {
            viewModel = variable as VerificationViewModel?
            synchronized(this) {
                // Bit 0x100 is part of every LiveData mask in executeBindings, so a new view model
                // makes all eight values be re-read and their observers moved to the new LiveData
                // objects.
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (16 == variableId) {
            activity = variable as SetAccountActivity?
            synchronized(this) {
                // Bit 0x200 is in no mask in executeBindings, so a new activity changes no view.
                // onItemClick reads the activity at the moment of each click.
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Click callbacks: 1 closes the screen, 2 submits the new password, 3 opens the code dialog
    override fun onItemClick(sourceId: Int) {
        // With no activity set, every branch does nothing.
        when (sourceId) {
            1 -> {
                val activity = this.activity
                activity?.finish()
            }
            2 -> {
                val activity = this.activity
                if (activity != null) {
                    // The two values are compared for plain equality. "abc" against "abd" shows
                    // the toast and sends nothing, while equal strings, or two nulls, go on to the
                    // request.
                    if (activity.viewModel.pinConfirm.value != activity.viewModel.pinRepeat.value) {
                        ToastUtil.show(R.string.toast_new_password_differ)
                    } else {
                        // Loading is shown first, then the confirm request is launched on the
                        // activity with a RequestConfigurer built from the same activity.
                        activity.showLoading()
                        activity.launchRequestWithLifecycle(SetAccountConfirmCoroutine(activity), null, null, RequestConfigurer(activity))
                    }
                }
            }
            3 -> {
                val activity = this.activity
                if (activity != null) {
                    SendEmailCodeDialog(SetAccountEmailHandler(activity)).showInActivity(activity)
                }
            }
        }
    }

    // Listener Stub Implementations
    val accountiPhoneoneTextAttrChanged = InverseBindingListener {
        // Inverse of viewModel.getPhone()
        val callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput)
        if (viewModel != null) {
            val aliasViewModelPhone = viewModel!!.phone
            if (aliasViewModelPhone != null) {
                // The new value reaches the observer in slot 5, which sets 0x20 and rebinds
                // phoneInput. TextViewBindingAdapter.setText leaves a view alone when its text
                // already matches, so this round trip does not loop.
                aliasViewModelPhone.value = callbackArg_0
            }
        }
    }
    val oldPasswordCodeoneTextAttrChanged = InverseBindingListener {
        // Inverse of viewModel.getUserName()
        val callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput)
        if (viewModel != null) {
            val aliasViewModelUserName = viewModel!!.username
            if (aliasViewModelUserName != null) {
                aliasViewModelUserName.value = callbackArg_0
            }
        }
    }
    val newPasswordPasswordoneTextAttrChanged = InverseBindingListener {
        // Inverse of viewModel.getPinConfirm()
        val callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput)
        if (viewModel != null) {
            val aliasViewModelPinConfirm = viewModel!!.pinConfirm
            if (aliasViewModelPinConfirm != null) {
                aliasViewModelPinConfirm.value = callbackArg_0
            }
        }
    }
    val confirmPasswordNicknameoneTextAttrChanged = InverseBindingListener {
        // Inverse of viewModel.getPinRepeat()
        val callbackArg_0 = TextViewBindingAdapter.getTextString(nicknameInput)
        if (viewModel != null) {
            val aliasViewModelPinRepeat = viewModel!!.pinRepeat
            if (aliasViewModelPinRepeat != null) {
                aliasViewModelPinRepeat.value = callbackArg_0
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The view model is read once into a local, so every LiveData below comes from the same
        // instance even if setVariable runs meanwhile.
        val viewModel = this.viewModel
        var aliasViewModelPinConfirmGetValue: String? = null
        var aliasViewModelUserNameGetValue: String? = null
        var keyboardHelpertoHideKeyboardTouchListener: View.OnTouchListener? = null
        var aliasViewModelSubmitEnabledGetValue = false
        var aliasViewModelPinRepeatGetValue: String? = null
        var aliasViewModelPhoneGetValue: String? = null
        var aliasViewModelEmailFilledGetValue = false
        var aliasViewModelFirstResendLabelGetValue: String? = null
        var aliasViewModelFirstResendSecondsGetValueIsZero = false
        var aliasViewModelFirstResendSecondsGetValueGreaterThanZero = false
        // 0x5ff covers the eight LiveData bits plus viewModel and invalidateAll. Each inner mask
        // is one LiveData bit plus 0x100 and 0x400, for example 0x501 for pinConfirm.
        if (dirtyFlags and 0x5ffL != 0x0L) {
            if (dirtyFlags and 0x501L != 0x0L) {
                val aliasViewModelPinConfirm = viewModel?.pinConfirm
                // Slot 0 is pointed at the current pinConfirm LiveData, or cleared when the view
                // model is null. Later changes then come back through onFieldChange with local id
                // 0.
                updateLiveDataRegistration(0, aliasViewModelPinConfirm)
                aliasViewModelPinConfirmGetValue = aliasViewModelPinConfirm?.value
            }
            if (dirtyFlags and 0x502L != 0x0L) {
                val aliasViewModelUserName = viewModel?.username
                updateLiveDataRegistration(1, aliasViewModelUserName)
                aliasViewModelUserNameGetValue = aliasViewModelUserName?.value
            }
            if (dirtyFlags and 0x504L != 0x0L) {
                val aliasViewModelFirstResendSeconds = viewModel?.firstResendSeconds
                updateLiveDataRegistration(2, aliasViewModelFirstResendSeconds)
                val aliasViewModelFirstResendSecondsGetValue =
                        ViewDataBinding.safeUnbox(aliasViewModelFirstResendSeconds?.value)
                aliasViewModelFirstResendSecondsGetValueGreaterThanZero = aliasViewModelFirstResendSecondsGetValue > 0
                aliasViewModelFirstResendSecondsGetValueIsZero = aliasViewModelFirstResendSecondsGetValue == 0
            }
            if (dirtyFlags and 0x508L != 0x0L) {
                val aliasViewModelSubmitEnabled = viewModel?.submitEnabled
                updateLiveDataRegistration(3, aliasViewModelSubmitEnabled)
                // A null submitEnabled also unboxes to false, which disables the submit text.
                aliasViewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(aliasViewModelSubmitEnabled?.value)
            }
            if (dirtyFlags and 0x510L != 0x0L) {
                val aliasViewModelPinRepeat = viewModel?.pinRepeat
                updateLiveDataRegistration(4, aliasViewModelPinRepeat)
                aliasViewModelPinRepeatGetValue = aliasViewModelPinRepeat?.value
            }
            if (dirtyFlags and 0x520L != 0x0L) {
                val aliasViewModelPhone = viewModel?.phone
                updateLiveDataRegistration(5, aliasViewModelPhone)
                aliasViewModelPhoneGetValue = aliasViewModelPhone?.value
            }
            if (dirtyFlags and 0x540L != 0x0L) {
                val aliasViewModelEmailFilled = viewModel?.emailFilled
                updateLiveDataRegistration(6, aliasViewModelEmailFilled)
                aliasViewModelEmailFilledGetValue = ViewDataBinding.safeUnbox(aliasViewModelEmailFilled?.value)
            }
            if (dirtyFlags and 0x580L != 0x0L) {
                val aliasViewModelFirstResendLabel = viewModel?.firstResendLabel
                updateLiveDataRegistration(7, aliasViewModelFirstResendLabel)
                aliasViewModelFirstResendLabelGetValue = aliasViewModelFirstResendLabel?.value
            }
        }
        if (dirtyFlags and 0x520L != 0x0L) {
            TextViewBindingAdapter.setText(phoneInput, aliasViewModelPhoneGetValue)
        }
        // The listeners and click handlers use nothing from the view model, so they are attached
        // only on the first pass or after invalidateAll.
        if (dirtyFlags and 0x400L != 0x0L) {
            keyboardHelpertoHideKeyboardTouchListener = KeyboardHelper.hideKeyboardTouchListener
            // The three plain text-watch slots are null. Only the inverse listener is set, so
            // every edit is copied back into the view model.
            TextViewBindingAdapter.setTextWatcher(
                    phoneInput,
                    null,
                    null,
                    null,
                    accountiPhoneoneTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(
                    codeInput,
                    null,
                    null,
                    null,
                    oldPasswordCodeoneTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(
                    passwordInput,
                    null,
                    null,
                    null,
                    newPasswordPasswordoneTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(
                    nicknameInput,
                    null,
                    null,
                    null,
                    confirmPasswordNicknameoneTextAttrChanged)
            mboundView0.setOnTouchListener(keyboardHelpertoHideKeyboardTouchListener)
            BindingAdapters.bindClick(mboundView1, 0, mCallback4)
            BindingAdapters.bindClick(tvDialog, 0, callback5)
            BindingAdapters.bindClick(submitText, 0, callback6)
        }
        if (dirtyFlags and 0x502L != 0x0L) {
            TextViewBindingAdapter.setText(codeInput, aliasViewModelUserNameGetValue)
        }
        if (dirtyFlags and 0x501L != 0x0L) {
            TextViewBindingAdapter.setText(passwordInput, aliasViewModelPinConfirmGetValue)
        }
        if (dirtyFlags and 0x510L != 0x0L) {
            TextViewBindingAdapter.setText(nicknameInput, aliasViewModelPinRepeatGetValue)
        }
        if (dirtyFlags and 0x540L != 0x0L) {
            // tvDialog takes its enabled state from emailFilled and its visibility from
            // firstResendSeconds, two independent bits, so it can be visible yet disabled while
            // emailFilled is false.
            BindingAdapters.bindEnabled(tvDialog, aliasViewModelEmailFilledGetValue)
        }
        if (dirtyFlags and 0x504L != 0x0L) {
            BindingAdapters.bindVisible(tvDialog, aliasViewModelFirstResendSecondsGetValueIsZero)
            BindingAdapters.bindVisible(tvAccountTip, aliasViewModelFirstResendSecondsGetValueGreaterThanZero)
        }
        if (dirtyFlags and 0x580L != 0x0L) {
            // The tip's text follows firstResendLabel (0x80) while its visibility follows
            // firstResendSeconds (0x4), each refreshed under its own bit.
            TextViewBindingAdapter.setText(tvAccountTip, aliasViewModelFirstResendLabelGetValue)
        }
        if (dirtyFlags and 0x508L != 0x0L) {
            BindingAdapters.bindEnabled(submitText, aliasViewModelSubmitEnabledGetValue)
        }
    }

    companion object {
        /**
         * mapBindings places these ids, for views with no binding expressions, in slots 9 to 11.
         */
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.clTitle, 9)
            sViewsWithIds.put(R.id.tvTitle, 10)
            sViewsWithIds.put(R.id.textView8, 11)
        }
    }
}

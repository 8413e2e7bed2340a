/*
 * Ties the reset-password views to a VerificationViewModel and a ResetPasswordActivity through one
 * dirty-bit word. setVariable and onFieldChange only OR bits into dirtyFlags. executeBindings
 * later takes and clears those bits under the lock, re-registers the dirty LiveData slots and
 * writes just the affected views. Edits travel back through five InverseBindingListeners, and
 * clicks reach onItemClick by callback id. Init ends with invalidateAll, so the first pass sets
 * every value, watcher and handler.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.app.R
import com.app.dialog.SendEmailCodeDialog
import com.b.generated.callback.ClickCallback
import com.app.ui.login.ResetPasswordActivity
import com.app.ui.login.ResetPasswordRequest
import com.app.ui.login.ResetPasswordSubmitHandler
import com.app.ui.login.ResetPasswordRequestBuilder
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.launchRequestWithLoading
import com.norvonor.util.BindingAdapters
import com.norvonor.util.KeyboardHelper
import com.norvonor.util.ToastUtil

class ResetPasswordBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ResetPasswordActivityBinding(
    bindingComponent,
    root,
    bindings[10] as Button,
    bindings[3] as EditText,
    bindings[5] as EditText,
    bindings[9] as EditText,
    bindings[4] as EditText,
    bindings[8] as EditText
), ClickCallback.ClickHandler {

    /**
     * mapBindings walks root to fill 15 slots, using idIndexes to place the views found by id
     * alone into slots 11 to 14.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, idIndexes))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x800 rather than OR-ing it. Every mask in executeBindings includes 0x800, so the
     * next pass recomputes and rewrites everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2048L
        }
        requestRebind()
    }

    /**
     * Variable id 40 holds the view model (bit 0x200) and id 16 the activity (bit 0x400). Any
     * other id returns false, telling the caller this binding ignored it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            40 -> {
                viewModel = variable as VerificationViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                notifyPropertyChanged(40)
                super.requestRebind()
            }
            16 -> {
                activity = variable as ResetPasswordActivity?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                notifyPropertyChanged(16)
                super.requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // each observed LiveData owns one dirty bit, indexed by its registration slot
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            else -> return false
        }
        // Only a whole-value notification, fieldId 0, dirties the slot; unknown slots were already
        // rejected above. This method never calls requestRebind itself; returning true is the
        // signal that a rebind is needed.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or flag
        }
        return true
    }

    /**
     * The ids match the callbacks built in init: 1 from avatarView finishes the activity, 2 from
     * titleView opens the email-code dialog, and 3 from btnSubmit submits. With a null activity
     * every click does nothing.
     */
    override fun onItemClick(viewId: Int) {
        when (viewId) {
            1 -> activity?.finish()
            2 -> activity?.let { targetActivity ->
                SendEmailCodeDialog(ResetPasswordSubmitHandler(targetActivity)).showInActivity(targetActivity)
            }
            3 -> activity?.let { targetActivity ->
                val vm = targetActivity.viewModel
                // Reads the activity's own view model, not this binding's variable. For example,
                // "abc" against "abd" shows the toast, while two null values count as equal and
                // the request goes ahead.
                if (vm.pinConfirm.value != vm.pinRepeat.value) {
                    ToastUtil.show(R.string.toast_new_password_differ)
                } else {
                    targetActivity.launchRequestWithLoading(
                        ResetPasswordRequest(targetActivity),
                        ResetPasswordRequestBuilder(targetActivity)
                    )
                }
            }
        }
    }

    /**
     * Starts with every bit set. Init follows these initializers in the class body, so it then
     * replaces this value with 0x800 through invalidateAll.
     */
    private var dirtyFlags: Long = -1
    /**
     * The listeners copy text into the view model as the user types: etPhone to username, etCode
     * to phone, etPassword to pinRepeat, etPasswordConfirm to email and etNewPassword to
     * pinConfirm. With no view model the text is dropped.
     */
    private val firstInputListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(etPhone)
            viewModel?.username?.value = text
        }
    }
    private val secondInputListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(etCode)
            viewModel?.phone?.value = text
        }
    }
private val thirdInputListener = object : InverseBindingListener {
    override fun onChange() {
        val text = TextViewBindingAdapter.getTextString(etPassword)
        viewModel?.pinRepeat?.value = text
    }
}
    private val fourthInputListener = object : InverseBindingListener {
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(etPasswordConfirm)
            viewModel?.email?.value = text
        }
    }
private val fifthInputListener = object : InverseBindingListener {
    override fun onChange() {
        val text = TextViewBindingAdapter.getTextString(etNewPassword)
        viewModel?.pinConfirm?.value = text
    }
}

    private val rootLayout: ConstraintLayout

    private val avatarView: ImageView

    private val scrollView: ScrollView

    private val titleView: TextView

    private val subtitleView: TextView

    private val callback1: ClickCallback
    private val callback2: ClickCallback
    private val callback3: ClickCallback

    init {
        btnSubmit.tag = null
        etPhone.tag = null
        etCode.tag = null
        etPassword.tag = null
        etPasswordConfirm.tag = null
        etNewPassword.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        avatarView = bindings[1] as ImageView
        avatarView.tag = null
        scrollView = bindings[2] as ScrollView
        scrollView.tag = null
        titleView = bindings[6] as TextView
        titleView.tag = null
        subtitleView = bindings[7] as TextView
        subtitleView.tag = null
        setRootTag(root)
        callback1 = ClickCallback(this, 1)
        callback2 = ClickCallback(this, 2)
        callback3 = ClickCallback(this, 3)
        invalidateAll()
    }

    companion object {

        /**
         * Gives the views found by id alone slots 11 to 14 of the 15-slot array. They are looked
         * up, but none is kept in a field.
         */
        private val idIndexes: SparseIntArray = SparseIntArray().apply {
            put(R.id.clTitle, 11)
            put(R.id.textView15, 12)
            put(R.id.textView22, 13)
            put(R.id.textView8, 14)
        }
    }

    /**
     * Bits 0x1 to 0x100 are LiveData slots 0 to 8, 0x200 is the view model, 0x400 the activity and
     * 0x800 a full rebind. Each value is read under one mask and written under the same mask. Keep
     * them paired, or a view gets reset to a default when only other bits are dirty.
     */
    override fun executeBindings() {
        val dirtyFlagsLocal: Long
        // Taking and clearing the flags together means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        var pinConfirm: String? = null
        var firstResendSeconds = 0
        var isResendGreaterThanZero = false
        var isResendEqualsZero = false
        var submitEnabled = false
        var pinRepeat: String? = null
        var phone: String? = null
        var emailFilled = false
        var firstResendLabel: String? = null
        var email: String? = null
        var username: String? = null

        // 0xbff is every bit except 0x400, so a change of activity alone reads nothing; the
        // activity is used only in onItemClick.
        if (dirtyFlagsLocal and 0xbffL != 0L) {
            if (dirtyFlagsLocal and 0xa01L != 0L) {
                val viewModelPinConfirm = viewModel?.pinConfirm
                // Re-registering on each dirty pass moves slot 0's observer to the current view
                // model's LiveData, which matters after setVariable swaps the view model.
                updateLiveDataRegistration(0, viewModelPinConfirm)
                pinConfirm = viewModelPinConfirm?.value
            }
            if (dirtyFlagsLocal and 0xa02L != 0L) {
                val viewModelUsername = viewModel?.username
                updateLiveDataRegistration(1, viewModelUsername)
                username = viewModelUsername?.value
            }
            if (dirtyFlagsLocal and 0xa04L != 0L) {
                val viewModelResendSeconds = viewModel?.firstResendSeconds
                updateLiveDataRegistration(2, viewModelResendSeconds)
                // A null count reads as 0. A count of 30 shows subtitleView with its label and
                // hides titleView, 0 does the reverse, and a negative count hides both.
                firstResendSeconds = viewModelResendSeconds?.value ?: 0
                isResendGreaterThanZero = firstResendSeconds > 0
                isResendEqualsZero = firstResendSeconds == 0
            }
            if (dirtyFlagsLocal and 0xa08L != 0L) {
                val viewModelSubmitEnabled = viewModel?.submitEnabled
                updateLiveDataRegistration(3, viewModelSubmitEnabled)
                submitEnabled = viewModelSubmitEnabled?.value == true
            }
            // For example, typing in etPassword sets pinRepeat and onFieldChange ORs in 0x10. On
            // the next pass this is the only slot block entered.
            if (dirtyFlagsLocal and 0xa10L != 0L) {
                val viewModelPinRepeat = viewModel?.pinRepeat
                updateLiveDataRegistration(4, viewModelPinRepeat)
                pinRepeat = viewModelPinRepeat?.value
            }
            if (dirtyFlagsLocal and 0xa20L != 0L) {
                val viewModelPhone = viewModel?.phone
                updateLiveDataRegistration(5, viewModelPhone)
                phone = viewModelPhone?.value
            }
            if (dirtyFlagsLocal and 0xa40L != 0L) {
                val viewModelEmailFilled = viewModel?.emailFilled
                updateLiveDataRegistration(6, viewModelEmailFilled)
                emailFilled = viewModelEmailFilled?.value == true
            }
            if (dirtyFlagsLocal and 0xa80L != 0L) {
                val viewModelResendLabel = viewModel?.firstResendLabel
                updateLiveDataRegistration(7, viewModelResendLabel)
                firstResendLabel = viewModelResendLabel?.value
            }
            if (dirtyFlagsLocal and 0xb00L != 0L) {
                val viewModelEmail = viewModel?.email
                updateLiveDataRegistration(8, viewModelEmail)
                email = viewModelEmail?.value
            }
        }
        // Only a full rebind fetches the touch listener, and it is used only inside the 0x800
        // block, so the null branch never reaches a view.
        val clickListener = if (dirtyFlagsLocal and 0x800L != 0L) {
            KeyboardHelper.hideKeyboardTouchListener
        } else {
            null
        }

        if (dirtyFlagsLocal and 0xa08L != 0L) {
            btnSubmit.isEnabled = submitEnabled
        }
        // Watchers and click handlers are attached only on a full rebind. The listeners look up
        // viewModel when text changes, so swapping the view model needs no reattachment.
        if (dirtyFlagsLocal and 0x800L != 0L) {
            BindingAdapters.setClickCallback(btnSubmit, 0, callback3)
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, null, firstInputListener)
            TextViewBindingAdapter.setTextWatcher(etCode, null, null, null, secondInputListener)
            TextViewBindingAdapter.setTextWatcher(etPassword, null, null, null, thirdInputListener)
            TextViewBindingAdapter.setTextWatcher(etPasswordConfirm, null, null, null, fourthInputListener)
            TextViewBindingAdapter.setTextWatcher(etNewPassword, null, null, null, fifthInputListener)
            rootLayout.setOnTouchListener(clickListener)
            BindingAdapters.setClickCallback(avatarView, 0, callback1)
            scrollView.setOnTouchListener(clickListener)
            BindingAdapters.setClickCallback(titleView, 0, callback2)
        }
        // Writes go back along the same pairs the input listeners use.
        // TextViewBindingAdapter.setText skips text that already matches, so the echo of a user's
        // own edit does not reset the field.
        if (dirtyFlagsLocal and 0xa02L != 0L) {
            TextViewBindingAdapter.setText(etPhone as TextView?, username)
        }
        if (dirtyFlagsLocal and 0xa20L != 0L) {
            TextViewBindingAdapter.setText(etCode as TextView?, phone)
        }
        if (dirtyFlagsLocal and 0xa10L != 0L) {
            TextViewBindingAdapter.setText(etPassword as TextView?, pinRepeat)
        }
        if (dirtyFlagsLocal and 0xb00L != 0L) {
            TextViewBindingAdapter.setText(etPasswordConfirm as TextView?, email)
        }
        if (dirtyFlagsLocal and 0xa01L != 0L) {
            TextViewBindingAdapter.setText(etNewPassword as TextView?, pinConfirm)
        }
        // titleView is enabled only when emailFilled is true; a null value counts as false.
        if (dirtyFlagsLocal and 0xa40L != 0L) {
            BindingAdapters.setViewEnabled(titleView, emailFilled)
        }
        if (dirtyFlagsLocal and 0xa04L != 0L) {
            BindingAdapters.setVisible(titleView, isResendEqualsZero)
            BindingAdapters.setVisible(subtitleView, isResendGreaterThanZero)
        }
        if (dirtyFlagsLocal and 0xa80L != 0L) {
            TextViewBindingAdapter.setText(subtitleView, firstResendLabel)
        }
    }
}

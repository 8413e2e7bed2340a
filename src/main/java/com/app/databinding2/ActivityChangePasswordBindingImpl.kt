/*
 * Binds the change-password layout to a VerificationViewModel and a ChangePasswordActivity. Three
 * EditTexts are kept in two-way sync with the model's pin, pinConfirm and pinRepeat LiveData, and
 * pinValid enables the submit view. Two click callbacks either finish the activity or submit the
 * change. All state lives in one dirty-bit mask: setVariable, the onFieldChange handlers and
 * invalidateAll set bits under a lock, and executeBindings takes and clears the mask, then
 * rewrites only the views whose bits are set. LiveData observers are attached through
 * updateLiveDataRegistration during binding, and their changes come back through onFieldChange
 * under the same local ids 0 to 3.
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
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.app.BR
import com.app.R
import com.b.generated.callback.ClickCallback
import com.app.ui.settings.ChangePasswordActivity
import com.app.ui.settings.ChangePasswordConfirmCoroutine
import com.app.ui.settings.ChangePasswordRequestSetup
import com.movie.viewmodel2.VerificationViewModel
import com.norvonor.net.launchRequestWithLoading
import com.norvonor.util.BindingAdapters
import com.norvonor.util.KeyboardHelper
import com.norvonor.util.ToastUtil

class ActivityChangePasswordBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ChangePasswordBinding(component, root, bindings[2] as TextView), ClickCallback.ClickHandler{

    /**
     * Dirty-bit mask: 1 is pinConfirm, 2 is pin, 4 is pinRepeat, 8 is pinValid, 16 is the
     * viewModel variable, 32 is the activity variable and 64 is a full rebind. It starts with
     * every bit set, but the constructor's invalidateAll replaces it with 64 before any binding
     * runs.
     */
    private var _mDirtyFlags: Long = -1L

    val clRoot: ConstraintLayout

    val ivBack: ImageView

    val etNewPassword: EditText

    val etConfirmPassword: EditText

    val etOldPassword: EditText

    /**
     * Callback id 1; onItemClick finishes the activity for it.
     */
    val backCallback: ClickCallback?

    val oldPasswordCallback: ClickCallback?

    var oldPasswordWatcher: InverseBindingListener = object : InverseBindingListener {
        // Inverse binding for etNewPassword: after each text change it copies the field's current
        // text into viewModel.pin, and does nothing while the viewModel or its pin LiveData is
        // null. Writing pin sets bit 2 through onChangeViewModelPin. The setText that follows into
        // the same field does not cycle, because TextViewBindingAdapter.setText skips text equal
        // to what is already shown.
        override fun onChange() {
            val oldPasswordValue: String = TextViewBindingAdapter . getTextString ( etNewPassword )
            var viewModel: VerificationViewModel ? = viewModel
            if (viewModel != null) {
                val mutableLiveData: MutableLiveData<String>? = viewModel.pin
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(oldPasswordValue)
                }
            }
        }
    }
    var newPasswordWatcher: InverseBindingListener = object : InverseBindingListener {
        // Same pattern for etConfirmPassword, feeding viewModel.pinConfirm and so bit 1.
        override fun onChange() {
            val newPasswordValue: String = TextViewBindingAdapter . getTextString ( etConfirmPassword )
            var viewModel: VerificationViewModel ? = viewModel
            if (viewModel != null) {
                val mutableLiveData: MutableLiveData<String>? = viewModel.pinConfirm
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(newPasswordValue)
                }
            }
        }
    }
    var confirmPasswordWatcher: InverseBindingListener = object : InverseBindingListener {
        // Same pattern for etOldPassword, feeding viewModel.pinRepeat and so bit 4.
        override fun onChange() {
            val confirmPasswordValue: String = TextViewBindingAdapter . getTextString ( etOldPassword )
            var viewModel: VerificationViewModel ? = viewModel
            if (viewModel != null) {
                val mutableLiveData: MutableLiveData<String>? = viewModel.pinRepeat
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(confirmPasswordValue)
                }
            }
        }
    }
    init {
        // Slots 0 to 5 come from tagged views in the layout; clearing each tag after capture
        // removes the marker mapBindings used to find it.
        this.clRoot = bindings[0] as ConstraintLayout
        this.clRoot.setTag(null)
        this.ivBack = bindings[1] as ImageView
        this.ivBack.setTag(null)
        this.etNewPassword = bindings[3] as EditText
        this.etNewPassword.setTag(null)
        this.etConfirmPassword = bindings[4] as EditText
        this.etConfirmPassword.setTag(null)
        this.etOldPassword = bindings[5] as EditText
        this.etOldPassword.setTag(null)
        this.messageView.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root)
        // The integer given to each ClickCallback is the id onItemClick receives, so 1 means back
        // and 2 means submit.
        backCallback = ClickCallback(this, 1)
        oldPasswordCallback = ClickCallback(this, 2)
        // Schedules the first pass with only bit 64 set, which attaches listeners and watchers and
        // reads every LiveData.
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated tree into a 12-slot array, filling slots 0 to 5 from tagged
     * views and 6 to 11 from the ids registered in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, sViewsWithIds))


    /**
     * Dispatches the two ClickCallbacks by id; any other id does nothing.
     */
    override fun onItemClick(v: Int) {
        if (v == 1) {
            run {
                // ChangePasswordActivity != null
                var activity = activity
                if (activity != null) {
                    activity.finish()
                }

            }
            return
        }
        else if (v == 2) {
            run {
                // ChangePasswordActivity != null
                var activity1 = activity
                if (activity1 != null) {
                    // read ChangePasswordActivity.viewModel
                    var viewModel = activity1.viewModel
                    // This compares the activity's own viewModel, not this binding's viewModel
                    // field, and the !! requires it to be non-null. Two null values compare equal,
                    // so untouched confirm and repeat fields count as matching.
                    var isSame = viewModel!!.pinConfirm.value == viewModel.pinRepeat.value
                    // A mismatch only shows a toast; a match starts the change-password request
                    // with a loading indicator, built from two helper objects that both receive
                    // the activity.
                    if(!isSame) ToastUtil.show(R.string.toast_new_password_differ)
                    if(isSame) activity1.launchRequestWithLoading(ChangePasswordConfirmCoroutine(activity1), ChangePasswordRequestSetup(activity1))
                }
            }
            return
        }
    }

    override fun executeBindings() {

        val dirtyFlags: Long
        // The mask is snapshotted and cleared under the lock, so a change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = _mDirtyFlags
            _mDirtyFlags = 0
        }
        var viewModel = viewModel
        var touchViewTouchListener: View.OnTouchListener? = null
        var pinConfirmGet: String? = null
        var pinGet: String? = null
        var pinRepeatGet: String? = null
        var isPasswordIsSame = false
        // 95 is 1+2+4+8+16+64, so any LiveData change, a new viewModel or a full rebind needs
        // values read. Each inner mask pairs one LiveData bit with 16 and 64. For example, after
        // only pin changes the mask is 2: 2 and 82 overlap, so just pin is re-read and only
        // etNewPassword is rewritten.
        if ((dirtyFlags and 95L) != 0L) {
            if ((dirtyFlags and 81L) != 0L) {
                // VerificationViewModel != null
                var pinConfirm: MutableLiveData<String>? = viewModel?.pinConfirm
                // Re-registers local id 0 on the current LiveData, so a new viewModel moves
                // observation to its LiveData; later changes come back through onFieldChange with
                // id 0.
                updateLiveDataRegistration(0, pinConfirm)

                if (pinConfirm != null) {
                    // read VerificationViewModel.pinConfirm
                    pinConfirmGet = pinConfirm.value
                }
            }
            if ((dirtyFlags and 82L) != 0L) {
                // VerificationViewModel != null
                var pin: MutableLiveData<String>? = viewModel?.pin
                updateLiveDataRegistration(1, pin)

                if (pin != null) {
                    // read VerificationViewModel.pin
                    pinGet = pin.value
                }
            }
            if ((dirtyFlags and 84L) != 0L) {
                // VerificationViewModel != null
                var pinRepeat: MutableLiveData<String>? = viewModel?.pinRepeat
                updateLiveDataRegistration(2, pinRepeat)

                if (pinRepeat != null) {
                    // read VerificationViewModel.pinRepeat
                    pinRepeatGet = pinRepeat.value
                }
            }
            // pinValid uses local id 3. safeUnbox turns a null value into false, so the submit
            // view stays disabled until pinValid holds true.
            if ((dirtyFlags and 88L) != 0L) {
                // VerificationViewModel != null
                var pinValid: MediatorLiveData<Boolean>? = viewModel?.pinValid
                updateLiveDataRegistration(3, pinValid)

                if (pinValid != null) {
                    // read VerificationViewModel.pinValid
                    var pinValidGet = pinValid.value
                    // read androidx.databinding.ViewDataBinding.safeUnbox(VerificationViewModel.pinValid.getValue())
                    isPasswordIsSame = safeUnbox(pinValidGet)
                }
            }
        }
        // Bit 64 is set only by invalidateAll, so the touch listener, click bindings and text
        // watchers below are attached once per full rebind, not on every data change.
        if ((dirtyFlags and 64L) != 0L) {
            touchViewTouchListener = KeyboardHelper.hideKeyboardTouchListener
        }

        if ((dirtyFlags and 64L) != 0L) {
            clRoot.setOnTouchListener(touchViewTouchListener)
            BindingAdapters.bindClick(ivBack, 0, backCallback)
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, oldPasswordWatcher)
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, newPasswordWatcher)
            TextViewBindingAdapter.setTextWatcher(this.etOldPassword, null, null, null, confirmPasswordWatcher)
            // The submit view's click goes to callback id 2.
            BindingAdapters.bindClick(messageView, 0, oldPasswordCallback)
        }
        // Each field is rewritten only when its own LiveData bit, the viewModel bit or 64 is set.
        if ((dirtyFlags and 82L) != 0L) {
            TextViewBindingAdapter.setText(this.etNewPassword, pinGet)
        }
        if ((dirtyFlags and 81L) != 0L) {
            TextViewBindingAdapter.setText(this.etConfirmPassword, pinConfirmGet)
        }
        if ((dirtyFlags and 84L) != 0L) {
            TextViewBindingAdapter.setText(this.etOldPassword, pinRepeatGet)
        }
        if ((dirtyFlags and 88L) != 0L) {
            // The enabled state follows pinValid alone; the equality check in onItemClick is a
            // separate test made at click time.
            BindingAdapters.setEnabled(messageView, isPasswordIsSame)
        }
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _mDirtyFlags != 0L
        }
    }

    /**
     * This replaces the mask with 64 rather than adding to it; every inner check includes 64, so
     * one full pass still refreshes every LiveData-backed view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _mDirtyFlags = 64L
        }
        super.requestRebind()
    }

    /**
     * Routes a LiveData change by the local id given to updateLiveDataRegistration. Returning true
     * asks for a rebind; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelPinConfirm(`object` as MutableLiveData<String?>, fieldId)
            1 -> return onChangeViewModelPin(`object` as MutableLiveData<String?>, fieldId)
            2 -> return onChangeViewModelPinRepeat(`object` as MutableLiveData<String?>, fieldId)
            3 -> return onChangeViewModelPinValid(`object` as MediatorLiveData<Boolean?>, fieldId)
        }
        return false
    }

    /**
     * Only a BR._all notification, the id LiveData changes arrive with, sets the bit; any other
     * field id is refused.
     */
    private fun onChangeViewModelPinConfirm(viewModelPinConfirm: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPin(viewModelPin: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPinRepeat(viewModelPinRepeat: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPinValid(viewModelPinValid: MediatorLiveData<Boolean?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Id 40 sets viewModel and bit 16, and id 16 sets activity and bit 32; any other id returns
     * false. No mask in executeBindings tests 32, so the activity is read only at click time.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {


        if (40 == variableId) {
            this.viewModel = variable as VerificationViewModel?
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (16 == variableId) {
            this.activity = variable as ChangePasswordActivity?
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    companion object {

        /**
         * Ids of views without binding expressions, mapped to array slots 6 to 11 so mapBindings
         * still captures them.
         */
        @JvmField val sViewsWithIds: SparseIntArray?= SparseIntArray()
        
        init {
            sViewsWithIds!!.put(R.id.clTitle, 6)
            sViewsWithIds.put(R.id.tvTitle, 7)
            sViewsWithIds.put(R.id.clOld, 8)
            sViewsWithIds.put(R.id.clNew, 9)
            sViewsWithIds.put(R.id.clConfirmPassword, 10)
            sViewsWithIds.put(R.id.textView8, 11)
        }
    }
}

/*
 * Keeps an email-binding settings screen in step with a VerificationViewModel and a
 * BindEmailActivity. LiveData changes set bits in mDirtyFlags through onFieldChange. A rebind then
 * runs executeBindings, which takes and clears those bits, re-reads only the affected LiveData and
 * pushes text, visibility and enabled state into the views. Three inverse listeners copy edited
 * text back into viewModel.phone, code and password. Five ClickCallback objects send taps to
 * onItemClick, which uses the activity to finish, open a SendEmailCodeDialog or start a request.
 * Both variables come in through setVariable: while viewModel is null every read falls back to
 * null or false, and while activity is null taps do nothing.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.BR;
import com.app.dialog.SendEmailCodeDialog;
import com.app.ui.settings.BindEmailActivity;
import com.app.ui.settings.BindEmailConfirmCoroutine;
import com.app.ui.settings.BindEmailGetCode1Handler;
import com.app.ui.settings.BindEmailGetCode2Handler;
import com.app.ui.settings.BindEmailNextCoroutine;
import com.app.ui.settings.BindEmailStepRequestSetup;
import com.app.ui.settings.BindEmailSubmitRequestSetup;
import com.norvonor.net.RequestKtxKt;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;
import com.b.generated.callback.ClickCallback;

/**
 * Implements ClickHandler so that each ClickCallback built with this instance reports its source
 * id back to onItemClick.
 */
public final class BindEmailActivityBinding extends BindEmailBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that carry no binding expression to slots in the bindings
        // array. mapBindings fills slots 14 to 18 from these ids, and the constructor keeps none
        // of those slots in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.clTitle, 14);
        sViewsWithIds.put(com.app.R.id.tvTitle, 15);
        sViewsWithIds.put(com.app.R.id.clCode1, 16);
        sViewsWithIds.put(com.app.R.id.clCode2, 17);
        sViewsWithIds.put(com.app.R.id.textView8, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held from slot 1; a tap runs callback 1, which finishes the activity.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;
    /**
     * Held from slot 9; it is visible only while firstResendSeconds is above zero, and it shows
     * firstResendLabel.
     */
    @NonNull
    public final android.widget.TextView hintText;
    /**
     * Held from slot 13; it is visible only while secondResendSeconds is above zero, it shows
     * secondResendLabel, and no click callback is bound to it.
     */
    @NonNull
    public final android.widget.TextView sendCodeButton;
    /**
     * Held from slot 8; it is visible when firstResendSeconds is zero and enabled by emailFilled,
     * and a tap runs callback 4.
     */
    @NonNull
    public final android.widget.TextView submitText2;
    /**
     * Held from slot 12; it is visible when secondResendSeconds is zero and enabled by
     * passwordFilled, and a tap runs callback 5.
     */
    @NonNull
    public final android.widget.TextView titleText;
    // click callbacks
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback4;
    /**
     * The number passed to each callback is the sourceId that onItemClick switches on: 1 finishes,
     * 2 runs the next-step request, 3 runs the confirm request, and 4 and 5 open the two code
     * dialogs.
     */
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback3;
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback5;
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback1;
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback2;
    // listeners
    public androidx.databinding.InverseBindingListener emailListener = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of emailEdit, because executeBindings hands it to setTextWatcher as
        // the after-change listener. It writes the text into viewModel.phone, and that write comes
        // back as flag 4 on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            java.lang.String phoneValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // viewModel
            com.movie.viewmodel2.VerificationViewModel viewModel = BindEmailActivityBinding.this.viewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

            // The view model is read at change time rather than captured, so the listener follows
            // a view model replaced later through setVariable. It does nothing while none is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    // MutableLiveData.setValue must be called on the main thread; text watchers
                    // run there, so the write goes straight through.
                    viewModelPhone.setValue(((java.lang.String) (phoneValue)));
                }
            }
        }
    };
    /**
     * Copies codeEdit's text into viewModel.code, following the same null checks as emailListener.
     */
    public androidx.databinding.InverseBindingListener codeOneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            java.lang.String codeTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // viewModel
            com.movie.viewmodel2.VerificationViewModel viewModel = BindEmailActivityBinding.this.viewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.code;

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.setValue(((java.lang.String) (codeTextString)));
                }
            }
        }
    };
    /**
     * Copies passwordEdit's text into viewModel.password, with the same null checks as the other
     * two listeners.
     */
    public androidx.databinding.InverseBindingListener codeTwoListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String passwordEditGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel
            com.movie.viewmodel2.VerificationViewModel viewModel = BindEmailActivityBinding.this.viewModel;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(((java.lang.String) (passwordEditGetValue)));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and returns a 19-slot array: slots 0 to 13 hold
     * views found by tag, and slots 14 to 18 hold the views listed in sViewsWithIds.
     */
    public BindEmailActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Casts the array slots to their view types. The superclass receives eight of them and this
     * class keeps six, so slot order must match the layout.
     */
    private BindEmailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared once mapBindings has located it.
        this.emailEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.emailGroup.setTag(null);
        this.codeGroup.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.hintText = (android.widget.TextView) bindings[9];
        this.hintText.setTag(null);
        this.sendCodeButton = (android.widget.TextView) bindings[13];
        this.sendCodeButton.setTag(null);
        this.submitText2 = (android.widget.TextView) bindings[8];
        this.submitText2.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.sendCodeText.setTag(null);
        this.submitText.setTag(null);
        this.tipText.setTag(null);
        // Ties root to this binding, so that looking up the binding from the root view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback4 = new com.b.generated.callback.ClickCallback(this, 4);
        mCallback3 = new com.b.generated.callback.ClickCallback(this, 3);
        mCallback5 = new com.b.generated.callback.ClickCallback(this, 5);
        mCallback1 = new com.b.generated.callback.ClickCallback(this, 1);
        mCallback2 = new com.b.generated.callback.ClickCallback(this, 2);
        // Schedules the first full bind; until it runs the views show only their layout defaults.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with flag 14 alone. Every mask tested in executeBindings
            // except 0x10000 contains 0x4000, so the next pass re-reads and rebinds everything,
            // including the listeners.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Reports true while any bit is pending, including the all-ones starting value of
                // mDirtyFlags.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // A wrong object type for either id fails with ClassCastException at the cast.
        boolean variableSet = true;
            // 40: viewModel
            if (40 == variableId) {
                // Setting viewModel marks flag 12 (0x1000). That bit is part of every LiveData
                // mask, so the next pass re-reads all twelve fields of the new view model and
                // moves each observer to them.
                this.viewModel = (com.movie.viewmodel2.VerificationViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                notifyPropertyChanged(40);
                super.requestRebind();
            }
            // 16: activity
            else if (16 == variableId) {
                // Flag 13 (0x2000) is not tested by any mask in executeBindings. The activity is
                // used only by onItemClick, which reads this.activity at tap time, so a new value
                // takes effect without a rebind.
                this.activity = (com.app.ui.settings.BindEmailActivity) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                notifyPropertyChanged(16);
                super.requestRebind();
            }
            else {
                // An id this layout does not declare returns false and changes nothing.
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case sets the dirty bit at the same position, for example slot 10 sets 0x400 and
        // slot 7 sets 0x80.
        switch (localFieldId) {
            case 2 :
                return onChangeViewModelFirstResendSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelFirstResendLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSecondResendSeconds((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondResendLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRetryCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 0 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelEmailFilled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelCredentialsValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordFilled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelFirstResendSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFirstResendSeconds, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true. Any other field id
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstResendLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstResendLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondResendSeconds(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSecondResendSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondResendLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSecondResendLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRetryCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailFilled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmailFilled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCredentialsValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCredentialsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordFilled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPasswordFilled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Binds a snapshot of the dirty bits, so one pass handles every change made since the last
        // pass.
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock that the change handlers take. A
        // change arriving during the pass sets a fresh bit for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read into a local once, so every read in this pass comes from the same
        // instance.
        com.movie.viewmodel2.VerificationViewModel viewModel = this.viewModel;
        // These defaults stand whenever the view model or a LiveData is null: strings bind as null
        // and flags bind as false.
        java.lang.String viewModelCodeGetValue = null;
        boolean viewModelPasswordFilledGetValueBoolean = false;
        boolean viewModelFirstResendSecondsGreaterThanIntegerZero = false;
        boolean viewModelFirstResendSecondsGetValueIntegerZero = false;
        java.lang.String viewModelSecondResendLabelGetValue = null;
        java.lang.String viewModelPhoneGetValue = null;
        boolean isNotNullViewModelPhoneGetValue = false;
        boolean viewModelEmailFilledGetValueBoolean = false;
        boolean viewModelRetryCountEqualsRetry1 = false;
        boolean viewModelRetryCountEqualsRetry2 = false;
        boolean viewModelSecondResendSecondsGreaterThanIntegerZero = false;
        boolean viewModelSecondResendSecondsGetValueIntegerZero = false;
        java.lang.String viewModelPasswordGetValue = null;
        boolean viewModelCredentialsValidGetValueBoolean = false;
        java.lang.String viewModelFirstResendLabelGetValue = null;
        java.lang.String viewModelEmailGetValue = null;

        // 0x5FFF covers flags 0 to 12 plus flag 14. When only flag 13 (activity) is set, no
        // LiveData is read at all.
        if ((dirtyFlags & 0x5FFFL) != 0) {
            // Each read block runs when its own flag is set, when viewModel changed (0x1000) or on
            // full invalidation (0x4000); here 0x5001 means flag 0, 12 or 14.
            if ((dirtyFlags & 0x5001L) != 0) {
                // read viewModel.code
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
                if (viewModel != null) {
                    viewModelCode = viewModel.code;
                }
                // Points slot 0's observer at the current LiveData, so a replaced view model's
                // field stops driving the view. With null, the slot is left without a source.
                updateLiveDataRegistration(0, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                // read viewModel.passwordFilled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPasswordFilled = null;
                if (viewModel != null) {
                    viewModelPasswordFilled = viewModel.passwordFilled;
                }
                updateLiveDataRegistration(1, viewModelPasswordFilled);
                // safeUnbox turns a null Boolean into false, so an unset passwordFilled leaves
                // titleText disabled.
                viewModelPasswordFilledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelPasswordFilled != null ? viewModelPasswordFilled.getValue() : null);
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                // read viewModel.firstResendSeconds
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFirstResendSeconds = null;
                if (viewModel != null) {
                    viewModelFirstResendSeconds = viewModel.firstResendSeconds;
                }
                updateLiveDataRegistration(2, viewModelFirstResendSeconds);
                // A null count unboxes to 0. For example, null gives greater-than-zero false and
                // equals-zero true, so submitText2 shows and hintText hides.
                int viewModelFirstResendSecondsGetValueInt = ViewDataBinding.safeUnbox(viewModelFirstResendSeconds != null ? viewModelFirstResendSeconds.getValue() : null);
                viewModelFirstResendSecondsGreaterThanIntegerZero = (viewModelFirstResendSecondsGetValueInt) > (0);
                viewModelFirstResendSecondsGetValueIntegerZero = (viewModelFirstResendSecondsGetValueInt) == (0);
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                // read viewModel.secondResendLabel
                androidx.lifecycle.LiveData<java.lang.String> viewModelSecondResendLabel = null;
                if (viewModel != null) {
                    viewModelSecondResendLabel = viewModel.secondResendLabel;
                }
                updateLiveDataRegistration(3, viewModelSecondResendLabel);
                if (viewModelSecondResendLabel != null) {
                    viewModelSecondResendLabelGetValue = viewModelSecondResendLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                // read viewModel.phone
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
                if (viewModel != null) {
                    viewModelPhone = viewModel.phone;
                }
                updateLiveDataRegistration(4, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
                // Flags 15 and 16 exist only in this local copy. Flag 16 lets the phone length
                // check below run only for a non-null value.
                isNotNullViewModelPhoneGetValue = (viewModelPhoneGetValue != null);
                if (isNotNullViewModelPhoneGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                // read viewModel.emailFilled
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmailFilled = null;
                if (viewModel != null) {
                    viewModelEmailFilled = viewModel.emailFilled;
                }
                updateLiveDataRegistration(5, viewModelEmailFilled);
                viewModelEmailFilledGetValueBoolean = ViewDataBinding.safeUnbox(viewModelEmailFilled != null ? viewModelEmailFilled.getValue() : null);
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                // read viewModel.retryCount
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelRetryCount = null;
                if (viewModel != null) {
                    viewModelRetryCount = viewModel.retryCount;
                }
                updateLiveDataRegistration(6, viewModelRetryCount);
                int viewModelRetryCountGetValueInt = ViewDataBinding.safeUnbox(viewModelRetryCount != null ? viewModelRetryCount.getValue() : null);
                // retryCount selects the step. 1 shows emailGroup and submitText, 2 shows
                // codeGroup and sendCodeText, and any other value, including null read as 0, hides
                // all four.
                viewModelRetryCountEqualsRetry1 = (viewModelRetryCountGetValueInt) == (1);
                viewModelRetryCountEqualsRetry2 = (viewModelRetryCountGetValueInt) == (2);
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                // read viewModel.secondResendSeconds
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecondResendSeconds = null;
                if (viewModel != null) {
                    viewModelSecondResendSeconds = viewModel.secondResendSeconds;
                }
                updateLiveDataRegistration(7, viewModelSecondResendSeconds);
                // Unboxed the same way as firstResendSeconds, so a null count hides sendCodeButton
                // and shows titleText.
                int viewModelSecondResendSecondsGetValueInt = ViewDataBinding.safeUnbox(viewModelSecondResendSeconds != null ? viewModelSecondResendSeconds.getValue() : null);
                viewModelSecondResendSecondsGreaterThanIntegerZero = (viewModelSecondResendSecondsGetValueInt) > (0);
                viewModelSecondResendSecondsGetValueIntegerZero = (viewModelSecondResendSecondsGetValueInt) == (0);
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                // read viewModel.password
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
                if (viewModel != null) {
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(8, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                // read viewModel.credentialsValid
                androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCredentialsValid = null;
                if (viewModel != null) {
                    viewModelCredentialsValid = viewModel.credentialsValid;
                }
                updateLiveDataRegistration(9, viewModelCredentialsValid);
                // credentialsValid is a MediatorLiveData; it is observed here like any other
                // LiveData, and null means disabled.
                viewModelCredentialsValidGetValueBoolean = ViewDataBinding.safeUnbox(viewModelCredentialsValid != null ? viewModelCredentialsValid.getValue() : null);
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                // read viewModel.firstResendLabel
                androidx.lifecycle.LiveData<java.lang.String> viewModelFirstResendLabel = null;
                if (viewModel != null) {
                    viewModelFirstResendLabel = viewModel.firstResendLabel;
                }
                updateLiveDataRegistration(10, viewModelFirstResendLabel);
                if (viewModelFirstResendLabel != null) {
                    viewModelFirstResendLabelGetValue = viewModelFirstResendLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                // read viewModel.email
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateLiveDataRegistration(11, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
            }
        }
        android.view.View.OnTouchListener clearFocusTouchListener = null;
        // The keyboard touch listener, the text watchers and the click callbacks are attached only
        // on full invalidation, not on each data change.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read KeyboardHelper.clearFocusTouchListener
            clearFocusTouchListener = KeyboardHelper.clearFocusTouchListener;
        }
        boolean viewModelPhoneLengthIsSix = false;
        if ((dirtyFlags & 0x10000L) != 0) {
            // For example, "123456" has length 6 and gives true, while "12345" gives false. The
            // null fallback yields 0, but this block runs only when flag 16 marked the value as
            // non-null.
            int phoneLength = viewModelPhoneGetValue != null ? viewModelPhoneGetValue.length() : 0;
            viewModelPhoneLengthIsSix = phoneLength == 6;
        }
        // submitText is enabled only for a non-null six-character value
        boolean submitTextEnabled = false;
        if ((dirtyFlags & 0x5010L) != 0) {
            // A null phone disables submitText without reading its length.
            submitTextEnabled = isNotNullViewModelPhoneGetValue ? viewModelPhoneLengthIsSix : false;
        }

        if ((dirtyFlags & 0x5010L) != 0) {
            // emailEdit shows viewModel.phone, the same field that emailListener writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, viewModelPhoneGetValue);
            BindingAdapters.setEnabled(this.submitText, submitTextEnabled);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only the after-change slot is filled, with the inverse listener. The watchers read
            // this.viewModel when they fire, so they stay valid after the view model is swapped.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeOneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTwoListener);
            // A touch on the root layout goes to KeyboardHelper.clearFocusTouchListener.
            this.rootLayout.setOnTouchListener(clearFocusTouchListener);
            // Pairs each view with its callback: avatarImage with 1, titleText with 5, submitText2
            // with 4, sendCodeText with 3 and submitText with 2.
            BindingAdapters.setOnClick(this.avatarImage, 0, mCallback1);
            BindingAdapters.setOnClick(this.titleText, 0, mCallback5);
            BindingAdapters.setOnClick(this.submitText2, 0, mCallback4);
            BindingAdapters.setOnClick(this.sendCodeText, 0, mCallback3);
            BindingAdapters.setOnClick(this.submitText, 0, mCallback2);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // emailGroup and submitText belong to step 1, while codeGroup and sendCodeText belong
            // to step 2.
            BindingAdapters.setVisible(this.emailGroup, viewModelRetryCountEqualsRetry1);
            BindingAdapters.setVisible(this.codeGroup, viewModelRetryCountEqualsRetry2);
            BindingAdapters.setVisible(this.sendCodeText, viewModelRetryCountEqualsRetry2);
            BindingAdapters.setVisible(this.submitText, viewModelRetryCountEqualsRetry1);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            // titleText's enabled state follows passwordFilled, while its visibility is set
            // separately from secondResendSeconds below.
            BindingAdapters.setEnabled(this.titleText, viewModelPasswordFilledGetValueBoolean);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            // Both views are hidden only for a negative count, since that fails both the
            // above-zero and the equals-zero tests; otherwise exactly one is visible.
            BindingAdapters.setVisible(this.titleText, viewModelSecondResendSecondsGetValueIntegerZero);
            BindingAdapters.setVisible(this.sendCodeButton, viewModelSecondResendSecondsGreaterThanIntegerZero);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeButton, viewModelSecondResendLabelGetValue);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            BindingAdapters.setEnabled(this.submitText2, viewModelEmailFilledGetValueBoolean);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            // For example, a count of 30 shows hintText with firstResendLabel and hides
            // submitText2, and 0 does the reverse.
            BindingAdapters.setVisible(this.submitText2, viewModelFirstResendSecondsGetValueIntegerZero);
            BindingAdapters.setVisible(this.hintText, viewModelFirstResendSecondsGreaterThanIntegerZero);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelFirstResendLabelGetValue);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            // sendCodeText is shown in step 2 and can be tapped only while credentialsValid is
            // true.
            BindingAdapters.setEnabled(this.sendCodeText, viewModelCredentialsValidGetValueBoolean);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // tipText displays viewModel.email; nothing in this class writes that field back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelEmailGetValue);
        }
    }

    // handles the click callbacks created in the constructor, by source id
    @Override
    public final void onItemClick(int sourceId) {
        // activity
        BindEmailActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Each case checks the activity first and does nothing without it. An id outside 1 to 5
        // matches no case and is ignored.
        switch(sourceId) {
            case 4: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // submitText2's tap opens the send-code dialog with the first handler, shown
                    // in the activity.
                    new SendEmailCodeDialog(new BindEmailGetCode1Handler(activity)).showInActivity(activity);
                }
                break;
            }
            case 3: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // sendCodeText's tap starts the confirm coroutine through
                    // RequestKtxKt.request, with its setup built by BindEmailSubmitRequestSetup;
                    // unlike case 2, no loading indicator is shown from here.
                    RequestKtxKt.request(activity, new BindEmailConfirmCoroutine(activity), null, null,
                            new BindEmailSubmitRequestSetup(activity));
                }
                break;
            }
            case 5: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // titleText's tap opens the same dialog type, but with the second handler.
                    new SendEmailCodeDialog(new BindEmailGetCode2Handler(activity)).showInActivity(activity);
                }
                break;
            }
            case 1: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // avatarImage's tap closes the screen.
                    activity.finish();
                }
                break;
            }
            case 2: {
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    // submitText's tap shows loading before the next-step request starts, so the
                    // indicator is up while it runs.
                    activity.showLoading();
                    RequestKtxKt.request(activity, new BindEmailNextCoroutine(activity), null, null,
                            new BindEmailStepRequestSetup(activity));
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): viewModel.passwordFilled
        flag 2 (0x4L): viewModel.firstResendSeconds
        flag 3 (0x8L): viewModel.secondResendLabel
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.emailFilled
        flag 6 (0x40L): viewModel.retryCount
        flag 7 (0x80L): viewModel.secondResendSeconds
        flag 8 (0x100L): viewModel.password
        flag 9 (0x200L): viewModel.credentialsValid
        flag 10 (0x400L): viewModel.firstResendLabel
        flag 11 (0x800L): viewModel.email
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): activity
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): viewModel.phone.getValue() == null
        flag 16 (0x10000L): viewModel.phone.getValue() != null
    flag mapping end*/
}

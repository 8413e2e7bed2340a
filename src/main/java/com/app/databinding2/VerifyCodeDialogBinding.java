/*
 * Binds a code-entry dialog layout to a SendEmailCodeDialog in both directions. Text typed into
 * the input goes through the inverse listener into the dialog's emailLiveData. Changes to that
 * LiveData reach onFieldChange, mark the binding dirty, and are written back to the input on the
 * next executeBindings. Taps on the clear button and the title view go through two click callbacks
 * into onItemClick, which either sends the entered code and dismisses or only dismisses. A touch
 * listener on the root hides the keyboard.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public final class VerifyCodeDialogBinding extends com.app.databinding2.SearchDialogBinding implements com.b.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids 4 to 7 follow the tagged views at 0 to 3, giving mapBindings eight slots: root at 0,
        // clearButton 1, input 2 and titleView 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView19, 4);
        sViewsWithIds.put(R.id.imgCode, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.view3, 7);
    }

    // inverse binding
    public androidx.databinding.InverseBindingListener verificationCodeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of dialog.emailLiveData
            //         is dialog.emailLiveData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog
            com.app.dialog.SendEmailCodeDialog dialog = mDialog;
            // dialog.emailLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> dialogEmailLiveData = null;
            // dialog.emailLiveData != null
            boolean dialogEmailLiveDataJavaLangObjectNull = false;

            // The typed text is dropped when no dialog is set or the dialog's emailLiveData is
            // null.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {

                dialogEmailLiveData = dialog.emailLiveData;

                dialogEmailLiveDataJavaLangObjectNull = (dialogEmailLiveData) != (null);
                if (dialogEmailLiveDataJavaLangObjectNull) {

                    dialogEmailLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits are 0x1 when emailLiveData (local field 0) changes value, 0x2 when the dialog is
     * replaced, and 0x4 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback14;
    @Nullable
    public final com.b.generated.callback.ClickCallback mCallback15;

    public VerifyCodeDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VerifyCodeDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
        );
        this.input.setTag(null);
        this.clearButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.b.generated.callback.ClickCallback(this, 1);
        mCallback15 = new com.b.generated.callback.ClickCallback(this, 2);
        // The callbacks exist before the first rebind is requested, so the 0x4 pass can attach
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            this.mDialog = (com.app.dialog.SendEmailCodeDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The LiveData observer registered in slot 0 calls this with localFieldId 0 and fieldId 0
        // when its value changes. Setting 0x1 and returning true asks the base class to schedule a
        // rebind; anything else returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<?> dialogEmailLiveData = (androidx.lifecycle.MutableLiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by a concurrent setter or LiveData change for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.app.dialog.SendEmailCodeDialog dialog = mDialog;
        // read dialog.emailLiveData
        androidx.lifecycle.MutableLiveData<java.lang.String> dialogVerificationCode = null;
        // read dialog.emailLiveData.getValue()
        java.lang.String dialogVerificationCodeGet = null;
        android.view.View.OnTouchListener viewOnTouchListenerHideKeyboardTouchListenerAndroidViewViewOnTouchListener = null;

        // Mask 0x7 matches any of the three bits. For example, setVariable(16, d) leaves 0x2, so
        // this pass reads d.emailLiveData, moves the slot-0 observer to it, and copies its current
        // value into input.
        if ((dirtyFlags & 0x7L) != 0) {

                // read dialog.emailLiveData
                dialogVerificationCode = dialog != null ? dialog.emailLiveData : null;
                // Re-registering slot 0 moves observation to the current dialog's LiveData, or
                // drops it when null, so an earlier dialog's LiveData stops marking this binding
                // dirty.
                updateLiveDataRegistration(0, dialogVerificationCode);

                if (dialogVerificationCode != null) {
                    // read dialog.emailLiveData.getValue()
                    dialogVerificationCodeGet = dialogVerificationCode.getValue();
                }
        }
        // Only invalidateAll sets 0x4, so the watcher, click callbacks and touch listener are
        // attached on a full rebind and not on every text change.
        if ((dirtyFlags & 0x4L) != 0) {

                // read hideKeyboardTouchListener
                viewOnTouchListenerHideKeyboardTouchListenerAndroidViewViewOnTouchListener = com.norvonor.util.KeyboardHelper.hideKeyboardTouchListener;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, dialogVerificationCodeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is the only watcher supplied; the before, on and after hooks
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeListener);
            com.norvonor.util.BindingAdapters.setOnClick(this.clearButton, 0, this.mCallback14);
            this.mboundView0.setOnTouchListener(viewOnTouchListenerHideKeyboardTouchListenerAndroidViewViewOnTouchListener);
            com.norvonor.util.BindingAdapters.setOnClick(this.titleView, 0, this.mCallback15);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        // dialog
        com.app.dialog.SendEmailCodeDialog dialog = mDialog;

        // sourceId 2 comes from the titleView callback and 1 from the clearButton callback.
        switch(sourceId) {
            case 2: {

                if (dialog != null) {
                    // dialog.emailLiveData.getValue()
                    java.lang.String dialogVerificationCodeGet = dialog.emailLiveData.getValue();
                    // A non-null code goes to onSendCode when one is set, and then the dialog
                    // closes; a null value shows a toast and leaves the dialog open.
                    if (dialogVerificationCodeGet != null) {
                        // dialog.onSendCode
                        kotlin.jvm.functions.Function1<? super java.lang.String, kotlin.Unit> dialogOnSendCode = dialog.onSendCode;
                        if (dialogOnSendCode != null) {
                            dialogOnSendCode.invoke(dialogVerificationCodeGet);
                        }
                        dialog.dismissAllowingStateLoss();
                    } else {
                        // no code entered yet
                        com.norvonor.util.ToastUtil.show(com.app.R.string.toast_input_verification_code);
                    }
                }
                break;
            }
            case 1: {

                if (dialog != null) {
                    // This tap only dismisses the dialog; the input text is not changed here.
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
}

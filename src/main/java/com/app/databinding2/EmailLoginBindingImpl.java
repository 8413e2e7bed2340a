/*
 * Binds a login screen to a `VerificationViewModel` and an `EmailLoginActivity`. Six view-model
 * LiveData fields drive input text, button enablement and countdown visibility. Two
 * `InverseBindingListener`s write edited text back into the `phone` and `email` LiveData. Six
 * click callbacks route to activity actions in `onItemClick`. Dirty bits 1, 2, 4, 8, 16 and 32
 * mark changes to `phone`, `filledEmail`, `codeFirstSeconds`, `codeSecondText`,
 * `canRequestEmailCode` and `email`. Bit 64 marks a new view model, 128 a new activity and 256 a
 * full refresh.
 */
package com.app.databinding2;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.app.ui.login.EmailLoginActivity;
import com.app.ui.login.EmailLoginCodeClickHandler;
import com.app.ui.login.EmailLoginRequest;
import com.app.ui.login.EmailLoginRequestBuilder;
import com.app.ui.login.RegisterActivity;
import com.app.ui.login.ResetPasswordActivity;
import com.app.dialog.SendEmailCodeDialog;
import com.norvonor.net.RequestKtxKt;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;
import com.b.generated.callback.ClickCallback;
import com.movie.viewmodel2.VerificationViewModel;
import com.safedk.android.utils.Logger;

import java.util.Objects;

public final class EmailLoginBindingImpl extends ActivityEmailLoginBinding implements ClickCallback.ClickHandler {
    public EmailLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The array has 13 slots; `idViewMap` puts `clTitle` and `textView15` at slots 11 and 12,
        // and neither is kept in a field.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, (ViewDataBinding.IncludedLayouts) null, idViewMap));
    }

    private EmailLoginBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slots 7, 4, 3, 9 and 8 go to the parent constructor; the others are stored in this
        // class's own fields below.
        super(dataBindingComponent, view, (Button) objArr[7], (EditText) objArr[4], (EditText) objArr[3], (TextView) objArr[9], (TextView) objArr[8]);
        Button button = this.loginButton;
        button.setTag((Object) null);
        EditText editText = this.emailInput;
        editText.setTag((Object) null);
        EditText editText2 = this.passwordInput;
        editText2.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.titleLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        ImageView imageView = (ImageView) objArr[1];
        this.logoImage = imageView;
        imageView.setTag((Object) null);
        TextView textView2 = (TextView) objArr[10];
        this.registerText2 = textView2;
        textView2.setTag((Object) null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[2];
        this.formLayout = constraintLayout2;
        constraintLayout2.setTag((Object) null);
        TextView textView3 = (TextView) objArr[5];
        this.forgotText2 = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) objArr[6];
        this.submitText = textView4;
        textView4.setTag((Object) null);
        TextView textView5 = this.forgotText;
        textView5.setTag((Object) null);
        TextView textView6 = this.registerText;
        textView6.setTag((Object) null);
        setRootTag(view);
        // The numbers 1–6 are the `sourceId` values that `onItemClick` switches on.
        this.callback6 = new ClickCallback(this, 6);
        this.callback4 = new ClickCallback(this, 4);
        this.callback2 = new ClickCallback(this, 2);
        this.callback5 = new ClickCallback(this, 5);
        this.callback3 = new ClickCallback(this, 3);
        this.callback1 = new ClickCallback(this, 1);
        // Starts with a full refresh (bit 256) so every listener and value is bound on the first
        // pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask tested in `executeBindings` includes 256, so this redoes every view
            // update.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable 40 is the view model (bit 64); variable 16 is the activity (bit 128).
        if (40 == variableId) {
            this.viewModel = (VerificationViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else if (16 != variableId) {
            return false;
        } else {
            this.activity = (EmailLoginActivity) variable;
            synchronized (this) {
                // No mask in `executeBindings` covers bit 128; the activity is only read at click
                // time in `onItemClick`, so this bit just makes `hasPendingBindings` report true.
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    /**
     * Each of these handlers accepts only field id 0 and sets the single dirty bit of its
     * LiveData.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelCodeFirstSeconds(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCanRequestEmailCode(MediatorLiveData<Boolean> mediatorLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelFilledEmail(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCodeSecondText(LiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPhone(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` matches the slot numbers passed to `updateLiveDataRegistration` in
        // `executeBindings`: 0 `phone`, 1 `filledEmail`, 2 `codeFirstSeconds`, 3 `codeSecondText`,
        // 4 `canRequestEmailCode`, 5 `email`.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhone((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelFilledEmail((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelCodeFirstSeconds((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCodeSecondText((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelCanRequestEmailCode((MediatorLiveData) object, fieldId);
            case 5:
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    // Logs the call and does nothing when the intent is null.
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Logs the call and does nothing when the intent is null.
    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        // The request code is passed through unchanged, so the activity can recognise the result
        // when it comes back.
        componentActivity.startActivityForResult(intent, requestCode);
    }

    // Dispatches a click by the id its callback was created with.
    @Override
    public final void onItemClick(int sourceId) {
        // From the `setOnClick` calls below: 1 is `logoImage`, 2 `forgotText2`, 3 `loginButton`, 4
        // `registerText`, 5 `forgotText` and 6 `registerText2`; without an activity every click is
        // ignored.
        if (sourceId == 1) {
            EmailLoginActivity emailLoginActivity = this.activity;
            if (emailLoginActivity != null) {
                emailLoginActivity.finish();
            }
        } else if (sourceId == 2) {
            EmailLoginActivity emailLoginActivity2 = this.activity;
            if (emailLoginActivity2 != null) {
                Objects.requireNonNull(emailLoginActivity2);
                new SendEmailCodeDialog(new EmailLoginCodeClickHandler(emailLoginActivity2)).showInActivity(emailLoginActivity2);
            }
        } else if (sourceId == 3) {
            EmailLoginActivity emailLoginActivity3 = this.activity;
            if (emailLoginActivity3 != null) {
                Objects.requireNonNull(emailLoginActivity3);
                RequestKtxKt.launchRequestWithLoading(emailLoginActivity3, new EmailLoginRequest(emailLoginActivity3), new EmailLoginRequestBuilder(emailLoginActivity3));
            }
        } else if (sourceId == 4) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        } else if (sourceId == 5) {
            EmailLoginActivity emailLoginActivity4 = this.activity;
            if (emailLoginActivity4 != null) {
                Objects.requireNonNull(emailLoginActivity4);
                safeStartActivity(emailLoginActivity4, new Intent(emailLoginActivity4, ResetPasswordActivity.class));
            }
        } else if (sourceId == 6) {
            EmailLoginActivity emailLoginActivity5 = this.activity;
            if (emailLoginActivity5 != null) {
                Objects.requireNonNull(emailLoginActivity5);
                // Request code 1 tags the result coming back from the register screen.
                safeStartActivityForResult(emailLoginActivity5, new Intent(emailLoginActivity5, RegisterActivity.class), 1);
            }
        }
    }

    @Override
    public final void executeBindings() {
        View.OnTouchListener onTouchListener;
        String phoneValue;
        String emailValue;
        String codeSecondTextValue;
        boolean filledEmailValue;
        boolean canRequestValue;
        boolean codeReady;
        boolean codeCounting;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VerificationViewModel verificationViewModel = this.viewModel;
        // 383 is 256 + 64 + the six field bits 1–32, so this block runs for any change that
        // touches the view model.
        if ((dirtyFlags & 383) != 0) {
            // 321 is 256 + 64 + 1, so `phone` is re-read when it changes, when the view model is
            // replaced or on a full refresh; masks 322, 324, 328, 336 and 352 follow the same
            // pattern for the other fields.
            if ((dirtyFlags & 321) != 0) {
                LiveData<String> liveData = verificationViewModel != null ? verificationViewModel.phone : null;
                // Registering slot 0 again moves the observer to the current view model's
                // LiveData; with no view model, null drops it.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    phoneValue = liveData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 322) != 0) {
                LiveData<Boolean> liveData2 = verificationViewModel != null ? verificationViewModel.filledEmail : null;
                updateLiveDataRegistration(1, liveData2);
                filledEmailValue = ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null);
            } else {
                filledEmailValue = false;
            }
            if ((dirtyFlags & 324) != 0) {
                LiveData liveData3 = verificationViewModel != null ? verificationViewModel.codeFirstSeconds : null;
                updateLiveDataRegistration(2, liveData3);
                // A null value unboxes to 0, giving `codeReady` true and `codeCounting` false; 30
                // gives counting only, and a negative value gives neither.
                int seconds = ViewDataBinding.safeUnbox(liveData3 != null ? (Integer) liveData3.getValue() : null);
                codeCounting = seconds > 0;
                codeReady = seconds == 0;
            } else {
                codeReady = false;
                codeCounting = false;
            }
            if ((dirtyFlags & 328) != 0) {
                LiveData<String> liveData4 = verificationViewModel != null ? verificationViewModel.codeSecondText : null;
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    codeSecondTextValue = liveData4.getValue();
                } else {
                    codeSecondTextValue = null;
                }
            } else {
                codeSecondTextValue = null;
            }
            if ((dirtyFlags & 336) != 0) {
                LiveData liveData5 = verificationViewModel != null ? verificationViewModel.canRequestEmailCode : null;
                updateLiveDataRegistration(4, liveData5);
                canRequestValue = ViewDataBinding.safeUnbox(liveData5 != null ? (Boolean) liveData5.getValue() : null);
            } else {
                canRequestValue = false;
            }
            if ((dirtyFlags & 352) != 0) {
                LiveData<String> liveData6 = verificationViewModel != null ? verificationViewModel.email : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    emailValue = liveData6.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
        } else {
            // This branch runs only when no view-model bit is set, and then none of the view
            // updates below fire either.
            emailValue = null;
            phoneValue = null;
            codeReady = false;
            canRequestValue = false;
            codeCounting = false;
            codeSecondTextValue = null;
            filledEmailValue = false;
        }
        // The `KeyboardHelper` touch listener is attached only on a full refresh.
        if ((dirtyFlags & 256) != 0) {
            onTouchListener = KeyboardHelper.hideKeyboardTouchListener;
        } else {
            onTouchListener = null;
        }
        if ((dirtyFlags & 336) != 0) {
            this.loginButton.setEnabled(canRequestValue);
        }
        if ((dirtyFlags & 256) != 0) {
            BindingAdapters.setOnClick(this.loginButton, 0, this.callback3);
            // The last argument is the listener called after each text change; it pushes the edit
            // back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordWatcher);
            this.titleLayout.setOnTouchListener(onTouchListener);
            BindingAdapters.setOnClick(this.logoImage, 0, this.callback1);
            BindingAdapters.setOnClick(this.registerText2, 0, this.callback6);
            this.formLayout.setOnTouchListener(onTouchListener);
            BindingAdapters.setOnClick(this.forgotText2, 0, this.callback2);
            BindingAdapters.setOnClick(this.forgotText, 0, this.callback5);
            BindingAdapters.setOnClick(this.registerText, 0, this.callback4);
        }
        if ((dirtyFlags & 321) != 0) {
            // `emailInput` shows `phone` and `passwordInput` shows `email`, matching the fields
            // their watchers write to. `TextViewBindingAdapter.setText` skips text that is already
            // equal, so an edit echoed back through the LiveData does not reset the cursor or
            // loop.
            TextViewBindingAdapter.setText(this.emailInput, phoneValue);
        }
        if ((dirtyFlags & 352) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, emailValue);
        }
        if ((dirtyFlags & 322) != 0) {
            // `forgotText2` is enabled by `filledEmail` and shown only when the countdown is at
            // zero; `submitText` is shown while it counts and displays `codeSecondText`.
            BindingAdapters.setEnabledState(this.forgotText2, filledEmailValue);
        }
        if ((dirtyFlags & 324) != 0) {
            BindingAdapters.setVisible(this.forgotText2, codeReady);
            BindingAdapters.setVisible(this.submitText, codeCounting);
        }
        if ((dirtyFlags & 328) != 0) {
            TextViewBindingAdapter.setText(this.submitText, codeSecondTextValue);
        }
    }

    @Nullable
    public static final SparseIntArray idViewMap = new SparseIntArray();

    /**
     * All bits stay set until the constructor's `invalidateAll` sets 256.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final ClickCallback callback1;
    @Nullable
    public final ClickCallback callback2;
    @Nullable
    public final ClickCallback callback3;
    @Nullable
    public final ClickCallback callback4;
    @Nullable
    public final ClickCallback callback5;
    @Nullable
    public final ClickCallback callback6;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final TextView forgotText2;
    @NonNull
    public final ImageView logoImage;
    public InverseBindingListener nameWatcher;
    public InverseBindingListener passwordWatcher;
    @NonNull
    public final TextView registerText2;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final ConstraintLayout titleLayout;

    static {
        idViewMap.put(R.id.clTitle, 11);
        idViewMap.put(R.id.textView15, 12);
    }

    {
        nameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean hasViewModel;
                MutableLiveData<String> mutableLiveData;
                // Copies the current `emailInput` text into `phone`; the LiveData observer then
                // sets bit 1, and the rebind finds the text unchanged.
                String textString = TextViewBindingAdapter.getTextString(EmailLoginBindingImpl.this.emailInput);
                VerificationViewModel verificationViewModel = EmailLoginBindingImpl.this.viewModel;
                if (verificationViewModel != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel && (mutableLiveData = verificationViewModel.phone) != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        };
        passwordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean hasViewModel;
                MutableLiveData<String> mutableLiveData;
                // Copies the `passwordInput` text into `email`, with no effect when there is no
                // view model or `email` is null.
                String textString = TextViewBindingAdapter.getTextString(EmailLoginBindingImpl.this.passwordInput);
                VerificationViewModel verificationViewModel = EmailLoginBindingImpl.this.viewModel;
                if (verificationViewModel != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel && (mutableLiveData = verificationViewModel.email) != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        };
    }
}

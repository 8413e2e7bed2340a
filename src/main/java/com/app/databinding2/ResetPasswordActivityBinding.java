/*
 * Base binding for the reset password form: a submit button, five edit texts, a verification view
 * model and the owning activity.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.login.ResetPasswordActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordConfirm;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etNewPassword;

    @Bindable
    public VerificationViewModel viewModel;

    @Bindable
    public ResetPasswordActivity activity;

    public ResetPasswordActivityBinding(Object obj, View view, Button button, EditText editText, EditText editText2, EditText editText3, EditText editText4, EditText editText5) {
        // Nine observable slots are reserved. The parameters do not follow field order: the first
        // EditText becomes etPhone, then etCode, etPassword, etPasswordConfirm and etNewPassword,
        // so callers must pass them in that sequence.
        super(obj, view, 9);
        this.btnSubmit = button;
        this.etPhone = editText;
        this.etCode = editText2;
        this.etPassword = editText3;
        this.etPasswordConfirm = editText4;
        this.etNewPassword = editText5;
    }
    /* Generated Code End */
}

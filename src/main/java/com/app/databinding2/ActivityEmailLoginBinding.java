/*
 * Abstract data-binding holder for an email login screen. It keeps final references to the login
 * button, the email and password inputs and two text views. It also has bindable slots for the
 * screen's activity and a VerificationViewModel, which a concrete subclass uses when it evaluates
 * its layout expressions.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.login.EmailLoginActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class ActivityEmailLoginBinding extends ViewDataBinding {

    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final TextView registerText;
    @Bindable
    public EmailLoginActivity activity;
    @Bindable
    public VerificationViewModel viewModel;

    public ActivityEmailLoginBinding(Object root, View rootView, Button loginButton,
                                     EditText emailInput, EditText passwordInput,
                                     TextView forgotText, TextView registerText) {
        // The 6 passed to ViewDataBinding is the number of observable local field slots that a
        // subclass may register and watch for changes.
        super(root, rootView, 6);
        this.loginButton = loginButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.forgotText = forgotText;
        this.registerText = registerText;
    }
}

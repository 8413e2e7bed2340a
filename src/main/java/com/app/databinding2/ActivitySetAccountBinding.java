/*
 * Declares the views of an account form (phone, code, password and nickname inputs plus a submit
 * text) and the activity and verification view model that a subclass binds to them.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.settings.SetAccountActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class ActivitySetAccountBinding extends ViewDataBinding {

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final TextView submitText;

    @Bindable
    public SetAccountActivity activity;

    @Bindable
    public VerificationViewModel viewModel;

    public ActivitySetAccountBinding(Object _bindingComponent, View _root,
        EditText phoneInput, EditText codeInput, EditText passwordInput, EditText nicknameInput,
        TextView submitText) {
        // The eight reserves that many observable field slots for the subclass to track.
        super(_bindingComponent, _root, 8);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.nicknameInput = nicknameInput;
        this.submitText = submitText;
    }

}

/*
 * Abstract binding base for a registration screen. It keeps the register button, the two input
 * fields and the title text, plus the bindable verification view model and activity that a
 * subclass reads for two-way text and click handling.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.login.RegisterActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class RegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button registerButton;
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final TextView titleText;

    @Bindable
    public VerificationViewModel viewModel;
    @Bindable
    public RegisterActivity activity;

    public RegisterBinding(Object bindingComponent, View root, Button registerButton, EditText accountEdit,
                              EditText passwordEdit, TextView titleText) {
        // Reserves three observable slots, matching the three LiveData values that
        // RegisterBindingImpl registers under local ids 0 to 2.
        super(bindingComponent, root, 3);
        this.registerButton = registerButton;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.titleText = titleText;
    }
}

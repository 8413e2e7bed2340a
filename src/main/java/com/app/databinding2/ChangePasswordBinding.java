/*
 * Abstract binding that exposes a message TextView and bindable ChangePasswordActivity and
 * VerificationViewModel references.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.settings.ChangePasswordActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageView;
    @Bindable public ChangePasswordActivity activity;
    @Bindable public VerificationViewModel viewModel;

    public ChangePasswordBinding(Object bindingComponent, View root, TextView messageView) {
        // Up to four observable local fields can be tracked by this binding.
        super(bindingComponent, root, 4);
        this.messageView = messageView;
    }
}

/*
 * Base binding for the account settings screen. It keeps final references to three clickable rows
 * and two text views, plus two bindable variables, the shared user view model and the owning
 * activity, which the concrete subclass reads when it binds.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.settings.AccountActivity;
import com.common.GlobalViewModel;

public abstract class AccountActivityBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final ConstraintLayout clChangePassword;

    @NonNull
    public final ConstraintLayout clBindEmail;

    @NonNull
    public final ConstraintLayout clSetAccount;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvEmail;

    @Bindable
    public GlobalViewModel userViewModel;

    @Bindable
    public AccountActivity activity;

    public AccountActivityBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView, TextView textView2) {
        // The 1 reserves one observable slot in the base class; AccountActivityBindingImpl uses
        // slot 0 for the user info live data.
        super(obj, view, 1);
        this.clChangePassword = constraintLayout;
        this.clBindEmail = constraintLayout2;
        this.clSetAccount = constraintLayout3;
        this.tvAccount = textView;
        this.tvEmail = textView2;
    }

    /* Generated Code End */
}

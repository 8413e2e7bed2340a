/*
 * Base binding for the account login screen. It keeps final references to the login button, the
 * account and password inputs and two text links. It also holds two bindable variables, a
 * VerificationViewModel and the AccountLoginActivity, which the concrete subclass reads when it
 * binds views and handles clicks.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.login.AccountLoginActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class AccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView emailLoginText;

  @Bindable
  public VerificationViewModel viewModel;

  @Bindable
  public AccountLoginActivity activity;

  public AccountLoginBinding(Object _bindingComponent, View _root,
      Button loginButton, EditText accountInput, EditText passwordInput, TextView forgotPasswordText,
      TextView emailLoginText) {
    // 3 sets the number of observed-field slots; the subclass registers LiveData in slots 0, 1 and
    // 2.
    super(_bindingComponent, _root, 3);
    this.loginButton = loginButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.forgotPasswordText = forgotPasswordText;
    this.emailLoginText = emailLoginText;
  }
}

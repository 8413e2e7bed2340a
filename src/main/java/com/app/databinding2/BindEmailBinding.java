/*
 * Declares the typed view references for an email-binding screen: email, code and password inputs
 * split across two view groups, plus send, submit and tip texts. It also declares two bindable
 * fields, the hosting activity and a verification view model, which a concrete subclass fills in
 * and uses when applying expressions.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.settings.BindEmailActivity;
import com.movie.viewmodel2.VerificationViewModel;

public abstract class BindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final Group emailGroup;

  @NonNull
  public final Group codeGroup;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView tipText;

  @Bindable
  public BindEmailActivity activity;

  @Bindable
  public VerificationViewModel viewModel;

  public BindEmailBinding(Object _bindingComponent, View _root,
      EditText emailEdit, EditText codeEdit, EditText passwordEdit, Group emailGroup,
      Group codeGroup, TextView sendCodeText, TextView submitText, TextView tipText) {
    // 12 is the number of observable local fields the subclass watches, with an observer slot
    // reserved for each.
    super(_bindingComponent, _root, 12);
    this.emailEdit = emailEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.emailGroup = emailGroup;
    this.codeGroup = codeGroup;
    this.sendCodeText = sendCodeText;
    this.submitText = submitText;
    this.tipText = tipText;
  }
}

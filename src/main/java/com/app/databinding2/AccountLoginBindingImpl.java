/*
 * Binds the account login layout to a VerificationViewModel and sends its clicks to an
 * AccountLoginActivity. Setting a variable or a LiveData change sets a bit in mDirtyFlags and asks
 * for a rebind; executeBindings then takes and clears those bits and updates only the views they
 * cover. Two inverse listeners copy typed text back into the view model's LiveData, and that
 * change returns through onFieldChange as a dirty bit. Each clickable view gets a ClickCallback
 * with its own id, and onItemClick maps that id to an action.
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
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.app.ui.login.AccountLoginActivity;
import com.app.ui.login.AccountLoginRequest;
import com.app.ui.login.AccountLoginRequestBuilder;
import com.app.ui.login.EmailLoginActivity;
import com.app.ui.login.RegisterActivity;
import com.app.ui.login.ResetPasswordActivity;
import com.movie.viewmodel2.VerificationViewModel;
import com.norvonor.net.RequestKtxKt;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;
import com.safedk.android.utils.Logger;

public final class AccountLoginBindingImpl extends AccountLoginBinding implements ClickCallback.ClickHandler {
  /**
   * Puts the views found by id into slots 9 and 10 of the 11-slot array that mapBindings fills;
   * the constructor reads slots 0 to 8.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView signUpText;

  /**
   * The five callbacks carry ids 1 to 5, which onItemClick switches on; each one calls back into
   * this binding.
   */
  @Nullable
  public final ClickCallback backCallback;

  @Nullable
  public final ClickCallback registerCallback;

  @Nullable
  public final ClickCallback emailLoginCallback;

  @Nullable
  public final ClickCallback resetCallback;

  @Nullable
  public final ClickCallback loginCallback;

  /**
   * Bits: 0x1 loginEnabled, 0x2 account, 0x4 password, 0x8 view model, 0x10 activity, 0x20 full
   * rebind. The constructor's invalidateAll replaces the initial all-ones value with 0x20.
   */
  public long mDirtyFlags = -1L;

  // Writes the account text back into the view model
  public InverseBindingListener emailWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(accountInput);
      VerificationViewModel viewModel = AccountLoginBindingImpl.this.viewModel;
      // When the view model or its LiveData is missing, the typed text is dropped and nothing is
      // written.
      if (viewModel != null) {
        MutableLiveData<String> account = viewModel.account;
        if (account != null) {
          account.setValue(callbackArg_0);
        }
      }
    }
  };
  // Writes the password text back into the view model
  public InverseBindingListener passwordWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
      VerificationViewModel viewModel = AccountLoginBindingImpl.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> password = viewModel.password;
        if (password != null) {
          password.setValue(callbackArg_0);
        }
      }
    }
  };

  static {
    viewIdMap.put(R.id.clTitle, 9);
    viewIdMap.put(R.id.textView15, 10);
  }

  public AccountLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fills the 11-slot view array from the inflated tree before the private constructor picks
    // views out of it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
  }
  private AccountLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[5]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.loginButton.setTag(null);
    this.accountInput.setTag(null);
    this.passwordInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (ImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.formLayout = (ConstraintLayout) bindings[2];
    this.formLayout.setTag(null);
    this.signUpText = (TextView) bindings[8];
    this.signUpText.setTag(null);
    this.forgotPasswordText.setTag(null);
    this.emailLoginText.setTag(null);
    setRootTag(root);
    this.backCallback = new ClickCallback(this, 1);
    this.registerCallback = new ClickCallback(this, 5);
    this.emailLoginCallback = new ClickCallback(this, 3);
    this.resetCallback = new ClickCallback(this, 4);
    this.loginCallback = new ClickCallback(this, 2);
    // Runs last so that the first binding pass finds every view and callback already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x20 alone matches every mask checked in executeBindings.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including 0x10 for the activity, even though no view
      // depends on that bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than 40 and 16 return false, so the caller knows the variable isn't part of this
    // layout.
    if (40 == variableId) {
      this.viewModel = (VerificationViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(40);
      super.requestRebind();
    }
    else if (16 == variableId) {
      // executeBindings never reads the activity; onItemClick reads it at click time, so its 0x10
      // bit refreshes no view.
      this.activity = (AccountLoginActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 loginEnabled, 1 account, 2
    // password; other slots are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLoginEnabled((MediatorLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeAccount((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangePassword((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoginEnabled(MediatorLiveData<Boolean> loginEnabled, int fieldId) {
    // Only fieldId 0 marks the value dirty; any other id returns false and schedules nothing. The
    // account and password handlers follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAccount(MutableLiveData<String> account, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePassword(MutableLiveData<String> password, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock means a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VerificationViewModel viewModel = this.viewModel;
    boolean loginEnabledValue = false;
    String accountValue = null;
    String passwordValue = null;

    // 0x2f covers the three LiveData bits, the view-model bit and the full-rebind bit. For
    // example, a new view model gives 0x8, which matches 0x29, 0x2a and 0x2c, so all three values
    // are re-read and re-registered.
    if ((dirtyFlags & 0x2fL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        MediatorLiveData<Boolean> loginEnabled = null;
        if (viewModel != null) {
          loginEnabled = viewModel.loginEnabled;
        }
        // Moves slot 0's observer to the current LiveData, or drops it when the view model is
        // null, so later changes reach onChangeLoginEnabled.
        updateLiveDataRegistration(0, loginEnabled);
        // safeUnbox turns a null LiveData or a null value into false, so the button stays disabled
        // until loginEnabled holds true.
        loginEnabledValue = ViewDataBinding.safeUnbox(loginEnabled != null ? loginEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        MutableLiveData<String> account = null;
        if (viewModel != null) {
          account = viewModel.account;
        }
        updateLiveDataRegistration(1, account);
        if (account != null) {
          accountValue = account.getValue();
        }
      }
      if ((dirtyFlags & 0x2cL) != 0) {
        MutableLiveData<String> password = null;
        if (viewModel != null) {
          password = viewModel.password;
        }
        updateLiveDataRegistration(2, password);
        if (password != null) {
          passwordValue = password.getValue();
        }
      }
    }
    // Listeners and click handlers are set only on a full rebind (0x20), since none of them depend
    // on the view model or activity; a view-model swap alone does not reinstall them.
    long allFlag = dirtyFlags & 0x20L;
    View.OnTouchListener touchListener = null;
    if (allFlag != 0) {
      touchListener = KeyboardHelper.touchListener;
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.loginButton.setEnabled(loginEnabledValue);
    }
    if (allFlag != 0) {
      BindingAdapters.setOnClick(this.loginButton, 0, this.loginCallback);
      // The inverse listeners write each edit into the view model. The LiveData change comes back
      // here as 0x2 or 0x4 and calls setText, which TextViewBindingAdapter skips when the text is
      // unchanged, and that ends the loop.
      TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailWatcher);
      TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
      this.rootLayout.setOnTouchListener(touchListener);
      BindingAdapters.setOnClick(this.avatarImage, 0, this.backCallback);
      this.formLayout.setOnTouchListener(touchListener);
      BindingAdapters.setOnClick(this.signUpText, 0, this.registerCallback);
      BindingAdapters.setOnClick(this.forgotPasswordText, 0, this.resetCallback);
      BindingAdapters.setOnClick(this.emailLoginText, 0, this.emailLoginCallback);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      TextViewBindingAdapter.setText(this.accountInput, accountValue);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
    }
  }

  @Override
  public final void onItemClick(int sourceId) {
    // The activity is read at click time, so a click while it is null does nothing.
    AccountLoginActivity activity = this.activity;

    switch(sourceId) {
      case 1: {
        if (activity != null) {
          activity.finish();
        }
        break;
      }
      case 5: {
        // Register and email login both use request code 1, so the activity's result handler sees
        // the same code for either screen.
        if (activity != null) {
          safeStartActivityForResult(activity, new Intent(activity, RegisterActivity.class), 1);
        }
        break;
      }
      case 3: {
        if (activity != null) {
          safeStartActivityForResult(activity, new Intent(activity, EmailLoginActivity.class), 1);
        }
        break;
      }
      case 4: {
        if (activity != null) {
          safeStartActivity(activity, new Intent(activity, ResetPasswordActivity.class));
        }
        break;
      }
      case 2: {
        if (activity != null) {
          // Login passes an AccountLoginRequest and an AccountLoginRequestBuilder, both built from
          // the activity, to launchRequestWithLoading.
          RequestKtxKt.launchRequestWithLoading(activity, new AccountLoginRequest(activity), new AccountLoginRequestBuilder(activity));
        }
        break;
      }
    }
  }

  public static void safeStartActivity(Activity activity, Intent intent) {
    // Logs a fixed call-trace message, then starts the activity only when the intent is non-null;
    // a null intent is logged but ignored.
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    activity.startActivity(intent);
  }

  public static void safeStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    activity.startActivityForResult(intent, requestCode);
  }
}

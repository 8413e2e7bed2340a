/*
 * Binds the account settings layout to the user info in a GlobalViewModel and routes four
 * clickable views back to an AccountActivity. setVariable and onFieldChange set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and writes only the views whose inputs changed. Clicks come back through
 * onItemClick with the id each ClickCallback was built with, and that id either starts another
 * screen or finishes the activity.
 */
package com.app.databinding2;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.app.ui.settings.AccountActivity;
import com.app.ui.settings.BindEmailActivity;
import com.app.ui.settings.ChangePasswordActivity;
import com.app.ui.settings.SetAccountActivity;
import com.norvonor.util.BindingUtils;
import com.common.GlobalViewModel;
import com.common.bean.UserBean;
import com.safedk.android.utils.Logger;

public final class AccountActivityBindingImpl extends AccountActivityBinding implements ClickCallback.ClickHandler {
    // region View
    @NonNull
    public final ImageView ivArrow;
    /**
     * Maps four layout ids to slots 8 to 11 so mapBindings finds those views by id; none of them
     * is kept as a field.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickCallback callbackSetAccount;
    @NonNull
    public final ImageView ivBack;
    @Nullable
    public final ClickCallback callbackFinish;
    @Nullable
    public final ClickCallback callbackBindEmail;
    @Nullable
    public final ClickCallback callbackChangePassword;

    // endregion

    // region DataInfo
    // bit 0: user info, bit 1: view model, bit 2: activity, bit 3: full rebind
    public long mDirtyFlags = -1L;

    // endregion

    // region Life
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.textView7, 10);
        sViewsWithIds.put(R.id.imageView15, 11);
    }

    /**
     * Gathers the layout's 12 views into an array for the private constructor.
     */
    public AccountActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
    {
        this(component, view, mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private AccountActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings)
    {
        // Slots 0 to 7 come from the layout's tags. The argument order must match the base
        // constructor, so slot 3 becomes tvAccount and slot 7 becomes tvEmail.
        super(component, view, ((ConstraintLayout)bindings[2]), ((ConstraintLayout)bindings[5]), ((ConstraintLayout)bindings[6]), ((TextView)bindings[3]), ((TextView)bindings[7]));
        this.clChangePassword.setTag(null);
        this.clBindEmail.setTag(null);
        this.clSetAccount.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.ivBack = ((ImageView)bindings[1]);
        this.ivBack.setTag(null);
        this.ivArrow = ((ImageView)bindings[4]);
        this.ivArrow.setTag(null);
        this.tvAccount.setTag(null);
        this.tvEmail.setTag(null);
        this.setRootTag(view);
        // listeners
        this.callbackChangePassword = new ClickCallback(this, 1);
        this.callbackBindEmail = new ClickCallback(this, 3);
        this.callbackSetAccount = new ClickCallback(this, 4);
        this.callbackFinish = new ClickCallback(this, 2);
        // Sets the full-rebind bit so the first pass writes texts, visibility and click listeners.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the flags rather than ORing them; bit 3 alone is enough because both masks
            // tested in executeBindings include it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    // endregion

    // region Override Bind
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean boole1 = true;
        // Id 15 is the user view model. Bit 1 makes the next pass re-read its userInfo and
        // re-register the observer. Unknown ids return false so the caller knows the variable was
        // not taken.
        if (15 == variableId)
        {
            this.userViewModel = (GlobalViewModel) variable;
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (16 == variableId)
        {
            // Id 16 stores the activity and sets bit 2, which no mask in executeBindings tests;
            // onItemClick reads this.activity at click time.
            this.activity = (AccountActivity) variable;
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(16);
            super.requestRebind();
        }
        else
        {
            boole1 = false;
        }
        return boole1;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        boolean boole1 = false;
        int i = 0;
        // Slot 0 is the user info live data registered in executeBindings. A fieldId of 0 means
        // the whole value changed, so bit 0 is set and true is returned to request a rebind.
        if (localFieldId == i)
        {
            MutableLiveData<UserBean> mLiveData = (MutableLiveData<UserBean>)object;
            if (fieldId == i)
            {
                synchronized (this)
                {
                    this.mDirtyFlags |= 1L;
                    boole1 = true;
                }
            }
        }
        return boole1;
    }

    @Override
    public final void executeBindings()
    {
        LiveData<UserBean> userInfo = null;
        UserBean userBean1 = null;
        String account = null;
        String email = null;
        boolean isSet = false;
        boolean notSet = false;
        long l = 0;
        synchronized (this)
        {
            // Taking and clearing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GlobalViewModel userViewModel1 = this.userViewModel;

        // Mask 11 covers user info, view model and full rebind (bits 0, 1 and 3).
        if ((l & 11) != 0) {
          if (userViewModel1 != null) {
            userInfo = userViewModel1.userInfo;
          }

          // Observes the current live data in slot 0, or drops the old observer when it is null,
          // so later values reach onFieldChange.
          this.updateLiveDataRegistration(0, userInfo);

          if (userInfo != null) {
            userBean1 = userInfo.getValue();
          }

          if (userBean1 != null) {
            account = userBean1.getAccount();
            email = userBean1.getEmail();
            isSet = userBean1.isSetAccount();
          }

          // With no view model, no live data or no value, isSet stays false and notSet is true. In
          // that case clChangePassword is enabled, ivArrow is shown, clBindEmail and tvAccount are
          // hidden, and both texts are set to null.
          notSet = !isSet;
        }
        if ((l & 11) != 0) {
          BindingUtils.setEnabled(this.clChangePassword, notSet);
          BindingUtils.setVisible(this.clBindEmail, isSet);
          BindingUtils.setVisible(this.ivArrow, notSet);
          BindingUtils.setVisible(this.tvAccount, isSet);

          TextViewBindingAdapter.setText(this.tvAccount, account);
          TextViewBindingAdapter.setText(this.tvEmail, email);
        }
        // Only a full rebind attaches listeners, since the callbacks are final. clChangePassword
        // sends id 2, clBindEmail sends 3, clSetAccount sends 4 and ivBack sends 1.
        if ((l & 8) != 0) {
          BindingUtils.setOnClick(this.clChangePassword, 0, this.callbackFinish);
          BindingUtils.setOnClick(this.clBindEmail, 0, this.callbackBindEmail);
          BindingUtils.setOnClick(this.clSetAccount, 0, this.callbackSetAccount);
          BindingUtils.setOnClick(this.ivBack, 0, this.callbackChangePassword);
        }
    }

    // endregion

    // region Implement
    @Override
    public final void onItemClick(int pos)
    {
        AccountActivity accountActivity1 = null;
        AccountActivity accountActivity2 = null;
        AccountActivity accountActivity3 = null;
        AccountActivity accountActivity4 = null;
        UserBean userBean = null;

        // pos is the id of the callback that fired; each case does nothing while no activity is
        // set.
        switch (pos)
        {
            case 1:
                accountActivity1 = this.activity;
                if (accountActivity1 != null)
                {
                    accountActivity1.finish();
                }
                break;
            case 2:
                accountActivity2 = this.activity;
                if (accountActivity2 != null)
                {
                    // Reads GlobalViewModel.instance rather than the bound userViewModel. The
                    // set-account screen opens only when a value exists and its account is not
                    // set.
                    userBean = GlobalViewModel.instance.userInfo.getValue();
                    if (userBean != null && !userBean.isSetAccount())
                    {
                        Intent intent = new Intent(accountActivity2, SetAccountActivity.class);
                        safedkStartActivity(accountActivity2, intent);
                    }
                }
                break;
            case 3:
                accountActivity3 = this.activity;
                if (accountActivity3 != null) {
                    Intent intent = new Intent(accountActivity3, ChangePasswordActivity.class);
                    safedkStartActivity(accountActivity3, intent);
                }
                break;
            case 4:
                accountActivity4 = this.activity;
                if (accountActivity4 != null) {
                    Intent intent = new Intent(accountActivity4, BindEmailActivity.class);
                    safedkStartActivity(accountActivity4, intent);
                }
        }
    }

    /**
     * Logs a fixed debug line first; a null intent then returns without starting anything.
     */
    public static void safedkStartActivity(Activity activity, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    // endregion
}

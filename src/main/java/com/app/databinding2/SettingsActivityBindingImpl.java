/*
 * Binds the settings screen. Five click targets (back, account, cache clearing, version check and
 * logout) share one handler that switches on the callback id. The logout text's visibility follows
 * the user's login flag from the handler's userInfo LiveData, observed in slot 0. The click
 * actions read this.activity only when they fire. The bits are 0x1 for user info changed, 0x2 for
 * handler set, 0x4 for activity set and 0x8 for full refresh. The two static helpers start an
 * activity only when given a non-null intent.
 */
package com.app.databinding2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.norvonor.base.BaseBindingActivity;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.ToastUtil;
import com.norvonor.util.ktx.ContextKtx;
import com.app.R;
import com.app.dialog.VersionDialog;
import com.b.generated.callback.ClickCallback;
import com.app.ui.login.AccountLoginActivity;
import com.app.ui.settings.AccountActivity;
import com.app.ui.settings.SettingsActivity;
import com.app.ui.settings.SettingsClearCacheCoroutine;
import com.common.GlobalViewModel;
import com.common.bean.UserBean;
import com.safedk.android.utils.Logger;

public final class SettingsActivityBindingImpl extends SettingsBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvCacheSize, 8);
        sViewsWithIds.put(R.id.imageView14, 9);
        sViewsWithIds.put(R.id.tvVersion, 10);
        sViewsWithIds.put(R.id.imageView15, 11);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView mboundView1;
    @Nullable
    public final ClickCallback mCallbackConfirm;
    @Nullable
    public final ClickCallback mCallbackAccount;
    @Nullable
    public final ClickCallback mCallbackDialog;
    @Nullable
    public final ClickCallback mCallbackClearCache;
    @Nullable
    public final ClickCallback mCallbackBack;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.accountLayout.setTag(null);
        this.cacheLayout.setTag(null);
        this.aboutLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.logoutText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackConfirm = new ClickCallback(this, 5);
        mCallbackAccount = new ClickCallback(this, 2);
        mCallbackDialog = new ClickCallback(this, 4);
        mCallbackClearCache = new ClickCallback(this, 3);
        mCallbackBack = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Both the 0x8 and 0xb masks include it, so the
                // first pass sets the listeners and the logout visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // handler
        if (15 == variableId) {
            // Marks 0x2 so the next pass re-reads this handler's userInfo and moves the slot 0
            // observer to it.
            this.handler = (GlobalViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        // activity
        else if (16 == variableId) {
            this.activity = (SettingsActivity) variable;
            synchronized(this) {
                // Only click callbacks read the activity, and they read this.activity at click time,
                // so no view update is keyed to 0x4.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the handler's userInfo. A whole-value change, field id 0, sets 0x1 and asks
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerUserInfo((MutableLiveData<UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerUserInfo(MutableLiveData<UserBean> HandlerUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<UserBean> handlerUserInfo = null;
        GlobalViewModel handler = this.handler;
        boolean handlerUserInfoIsLogin = false;
        UserBean handlerUserInfoGetValue = null;

        // Mask 0xb is a user info change (0x1), a new handler (0x2) or a full refresh (0x8). A new
        // activity alone (0x4) skips it.
        if ((dirtyFlags & 0xbL) != 0) {


                if (handler != null) {
                    // read handler.userInfo
                    handlerUserInfo = handler.userInfo;
                }
                // With a null handler the slot is cleared and the login flag stays false, so the
                // logout text gets visibility false.
                updateLiveDataRegistration(0, handlerUserInfo);


                if (handlerUserInfo != null) {
                    // read handler.userInfo.getValue()
                    handlerUserInfoGetValue = handlerUserInfo.getValue();
                }
                if (handlerUserInfoGetValue != null) {
                    // read handler.userInfo.getValue().isLogin()
                    handlerUserInfoIsLogin = handlerUserInfoGetValue.isLogin();
                }
        }
        // Click listeners depend on no variable, so they are attached only on a full refresh, and
        // each callback looks up the activity itself.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClick(this.accountLayout, 0, this.mCallbackAccount);
            BindingAdapters.setOnClick(this.cacheLayout, 0, this.mCallbackClearCache);
            BindingAdapters.setOnClick(this.aboutLayout, 0, this.mCallbackDialog);
            BindingAdapters.setOnClick(this.mboundView1, 0, this.mCallbackBack);
            BindingAdapters.setOnClick(this.logoutText, 0, this.mCallbackConfirm);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setVisible(this.logoutText, handlerUserInfoIsLogin);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id) {
        // Each case reads this.activity at click time and does nothing while it is null.
        switch (id) {
            case 1: {
                SettingsActivity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }
            case 2: {
                SettingsActivity activity = this.activity;
                if (activity != null) {
                    // account page when signed in, login page otherwise
                    if (GlobalViewModel.sharedInstance.isLogin()) {
                        // The account page goes through the Activity helper, and the login page
                        // through the ContextCompat helper with no options bundle.
                        startActivityChecked(activity, new Intent(activity, AccountActivity.class));
                    }
                    else {
                        startActivityCompatChecked(activity, new Intent(activity, AccountLoginActivity.class), null);
                    }
                }
                break;
            }
            case 3: {
                SettingsActivity activity = this.activity;
                if (activity != null) {
                    // Only the exact value -1 blocks clearing, and any other size, zero included,
                    // starts it.
                    if (activity.cacheSize == -1L) {
                        // the cache size is still being calculated
                        ToastUtil.show(R.string.calculating);
                    }
                    else {
                        // The cache size view is reached through the activity's own binding and may
                        // be null, so both links are checked.
                        SettingsBinding activityBinding = activity.getBinding();
                        TextView activityBindingCacheSizeText;
                        if (activityBinding != null) {
                            activityBindingCacheSizeText = activityBinding.cacheSizeText;
                        }
                        else {
                            activityBindingCacheSizeText = null;
                        }
                        // The cleaning text is set before launching, on the calling thread. The
                        // clearing then runs on the IO dispatcher, with the activity passed to
                        // SettingsClearCacheCoroutine.
                        if (activityBindingCacheSizeText != null) {
                            activityBindingCacheSizeText.setText(ContextKtx.getString(R.string.cleaning));
                        }
                        // clear the cache in a coroutine bound to the activity's lifecycle
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(),
                                kotlinx.coroutines.CoroutineStart.DEFAULT, new SettingsClearCacheCoroutine(activity));
                    }
                }
                break;
            }
            case 4: {
                BaseBindingActivity activity = this.activity;
                if (activity != null) {
                    // The version check runs against the activity returned by getActiveActivity
                    // and is skipped when that is null.
                    BaseBindingActivity hostActivity = activity.getActiveActivity();
                    if (hostActivity != null) {
                        VersionDialog.Companion.checkUpdate(hostActivity, true, true);
                    }
                }
                break;
            }
            case 5: {
                SettingsActivity activity = this.activity;
                if (activity != null) {
                    // replace the stored user with an empty one, then close
                    GlobalViewModel.sharedInstance.updateUser(new UserBean(0, "", "", "", "", 0L), 4);
                    // The user is replaced before finishing, so the update is made even though the
                    // screen closes right after.
                    activity.finish();
                }
                break;
            }
        }
    }

    /**
     * Logs a fixed trace line and then starts the activity from the given Activity. A null intent
     * is logged and then ignored.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Works like the helper above but goes through ContextCompat with a Context and an options
     * Bundle, which may be null as in the login case.
     */
    public static void startActivityCompatChecked(Context context, Intent intent, Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        ContextCompat.startActivity(context, intent, options);
    }
}

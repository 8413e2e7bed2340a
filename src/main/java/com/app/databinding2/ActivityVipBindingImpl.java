/*
 * Binds the VIP purchase screen. It maps the layout's views, copies values from a VipViewModel
 * (selected scheme, scheme list, image resource, pay button text, loading flag) and a
 * GlobalViewModel (user info, VIP status) into view visibility, text and images, and routes clicks
 * and pull-to-refresh back to the activity and the view models. Each LiveData read in
 * executeBindings is registered under a local id from 0 to 6. A change to one arrives through
 * onFieldChange, which sets the matching dirty bit, and the next pass updates only the views whose
 * masks include that bit. setVariable sets bits 0x80 to 0x400. invalidateAll sets 0x800, which is
 * part of every mask, so it recomputes every view and wires the listeners.
 */
package com.app.databinding2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.home.adapter.VipSchemeAdapter;
import com.app.ui2.LoginResultHandler;
import com.app.ui2.VipActivity;
import com.app.ui.login.AccountLoginActivity;
import com.movie.viewmodel2.VipViewModel;
import com.norvonor.net.RequestKtxKt;
import com.movie.viewmodel2.SchemesRefresher;
import com.movie.viewmodel2.VipSchemeRequestBlock;
import com.norvonor.util.BindingAdapters;
import com.common.GlobalViewModel;
import com.common.GooglePayUtil;
import com.common.ad.adview.BannerAdView;
import com.common.bean.UserBean;
import com.common.bean.VipSchemeBean;
import com.safedk.android.utils.Logger;

import java.util.List;

/**
 * Implements both the click and the refresh handler interfaces, so the five callback objects made
 * in the constructor all call back into this one instance and are told apart by their source id.
 */
public final class ActivityVipBindingImpl extends VipActivityBinding implements com.b.generated.callback.ClickCallback.ClickHandler, com.b.generated.callback.RefreshCallback.RefreshHandler {

    /**
     * Lists the views that have no binding expressions, with their slots in the bindings array.
     * mapBindings puts these in slots 14 to 27, and the bound views fill slots 0 to 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 14);
        sViewsWithIds.put(R.id.imgCoverNotVip, 15);
        sViewsWithIds.put(R.id.imgCover, 16);
        sViewsWithIds.put(R.id.tvMemberVip, 17);
        sViewsWithIds.put(R.id.tvNotMemberVip, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.imageView19, 20);
        sViewsWithIds.put(R.id.imageView20, 21);
        sViewsWithIds.put(R.id.imageView21, 22);
        sViewsWithIds.put(R.id.textView9, 23);
        sViewsWithIds.put(R.id.textView10, 24);
        sViewsWithIds.put(R.id.textView11, 25);
        sViewsWithIds.put(R.id.textView23, 26);
        sViewsWithIds.put(R.id.textView24, 27);
    }
    /**
     * Bitmask of pending updates. Bits 0x1 to 0x40 mark LiveData changes by local id, 0x80 a new
     * viewModel, 0x100 a new clickHandler, 0x200 a new adapter, 0x400 a new activity and 0x800 a
     * full rebind. Every read and write takes the instance lock. The constructor's call to
     * invalidateAll replaces the starting value of -1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;
    @NonNull
    public final BannerAdView bannerAd;
    @NonNull
    public final ImageView coverImage1;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    // callbacks
    @Nullable
    public final com.b.generated.callback.ClickCallback backCallback;
    @Nullable
    public final com.b.generated.callback.ClickCallback closeCallback;
    @Nullable
    public final com.b.generated.callback.RefreshCallback refreshCallback;
    @Nullable
    public final com.b.generated.callback.ClickCallback loginCallback;
    @Nullable
    public final com.b.generated.callback.ClickCallback buyVipCallback;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 covers slots 0 to 27: the fourteen bound views plus the fourteen views with
        // only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[5]
            , (Group) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.emptyGroup.setTag(null);
        this.avatarImage.setTag(null);
        this.closeImage.setTag(null);
        this.badgeImage.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.bannerAd = (BannerAdView) bindings[13];
        this.bannerAd.setTag(null);
        this.coverImage1 = (ImageView) bindings[2];
        this.coverImage1.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[3];
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        backCallback = new com.b.generated.callback.ClickCallback(this, 5);
        closeCallback = new com.b.generated.callback.ClickCallback(this, 1);
        refreshCallback = new com.b.generated.callback.RefreshCallback(this, 2);
        loginCallback = new com.b.generated.callback.ClickCallback(this, 3);
        buyVipCallback = new com.b.generated.callback.ClickCallback(this, 4);
        // Sets bit 0x800, so the first executeBindings pass wires the listeners and fills every
        // view.
        invalidateAll();
    }

    /**
     * Reads this.activity at click time rather than at binding time. Setting the activity later
     * therefore takes effect without a rebind, even though bit 0x400 appears in no executeBindings
     * mask. Every branch does nothing while the activity is null.
     */
    @Override
    public final void onItemClick(int sourceId) {
        if (sourceId == 1) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        } else if (sourceId == 3) {
            VipActivity activity = this.activity;
            if (activity != null) {
                // For a user who is already logged in, this tap does nothing.
                if (!GlobalViewModel.instance.isLogin()) {
                    safedkCompatStartActivity(activity, new Intent(activity, AccountLoginActivity.class), null);
                }
            }
        } else if (sourceId == 4) {
            VipActivity activity = this.activity;
            if (activity != null) {
                if (!GlobalViewModel.instance.isLogin()) {
                    safedkCompatStartActivity(activity, new Intent(activity, AccountLoginActivity.class), null);
                } else {
                    // Reads the selected scheme from the activity's own view model, not from the
                    // binding's viewModel variable. With no scheme selected the tap does nothing.
                    // The button itself is only shown while the binding's viewModel has a selected
                    // scheme.
                    VipSchemeBean selectedScheme = ((VipViewModel) activity.getViewModel()).selectedScheme.getValue();
                    if (selectedScheme != null) {
                        GooglePayUtil.INSTANCE.pay(selectedScheme, 1, new LoginResultHandler(activity));
                    }
                }
            }
        } else if (sourceId == 5) {
            Activity activity = this.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public final void onRefresh2() {
        VipViewModel vm = this.viewModel;
        if (vm != null) {
            RequestKtxKt.launchRequestInViewModel(vm, new SchemesRefresher(), new VipSchemeRequestBlock(vm));
            GlobalViewModel globalViewModel = GlobalViewModel.instance;
            if (globalViewModel.isLogin()) {
                globalViewModel.refreshWithCallback(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. Changes that arrive during this pass then set
        // fresh bits and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the variables into locals, so a setVariable call during the pass cannot swap them
        // halfway through.
        VipViewModel vm = this.viewModel;
        GlobalViewModel clickHandler = this.clickHandler;
        VipSchemeAdapter adapter = this.adapter;
        boolean vmSelectedSchemeNotNull;
        List<VipSchemeBean> vmVipSchemesValue;
        int vmAvatarResValue;
        String vmPayButtonTextValue;
        boolean vmLoadingValue;
        // view model driven values
        if ((dirtyFlags & 0xacfL) != 0L) {
            // 0x881 is 0x800 | 0x80 | 0x1. This block runs on a full rebind, on a new viewModel,
            // or when selectedScheme changes.
            if ((dirtyFlags & 0x881L) != 0L) {
                LiveData<VipSchemeBean> vmSelectedScheme = vm != null ? vm.selectedScheme : null;
                // Ties local id 0 to this LiveData, so a later change to it reaches onFieldChange
                // case 0 and sets bit 0x1.
                updateLiveDataRegistration(0, vmSelectedScheme);
                // Only whether a scheme exists matters here. A null viewModel, a null LiveData or
                // a null value each give false, which hides the buy button.
                vmSelectedSchemeNotNull = (vmSelectedScheme != null ? vmSelectedScheme.getValue() : null) != null;
            } else {
                vmSelectedSchemeNotNull = false;
            }
            // 0xa82 is 0x800 | 0x200 | 0x80 | 0x2. It includes the adapter bit, so a new adapter
            // re-runs setItems with the current list.
            if ((dirtyFlags & 0xa82L) != 0L) {
                LiveData<List<VipSchemeBean>> vmVipSchemes = vm != null ? vm.vipSchemes : null;
                updateLiveDataRegistration(1, vmVipSchemes);
                vmVipSchemesValue = vmVipSchemes != null ? vmVipSchemes.getValue() : null;
            } else {
                vmVipSchemesValue = null;
            }
            if ((dirtyFlags & 0x884L) != 0L) {
                LiveData<Integer> vmAvatarRes = vm != null ? vm.avatarRes : null;
                updateLiveDataRegistration(2, vmAvatarRes);
                // safeUnbox turns a missing value into 0, so setImageResource receives 0 until
                // avatarRes holds a value.
                vmAvatarResValue = ViewDataBinding.safeUnbox(vmAvatarRes != null ? vmAvatarRes.getValue() : null);
            } else {
                vmAvatarResValue = 0;
            }
            if ((dirtyFlags & 0x888L) != 0L) {
                LiveData<String> vmPayButtonText = vm != null ? vm.payButtonText : null;
                updateLiveDataRegistration(3, vmPayButtonText);
                vmPayButtonTextValue = vmPayButtonText != null ? vmPayButtonText.getValue() : null;
            } else {
                vmPayButtonTextValue = null;
            }
            // 0x8c0 is 0x800 | 0x80 | 0x40. The loading LiveData is registered under local id 6,
            // which maps to bit 0x40.
            if ((dirtyFlags & 0x8c0L) != 0L) {
                LiveData<Boolean> vmLoading = vm != null ? vm.loading : null;
                updateLiveDataRegistration(6, vmLoading);
                vmLoadingValue = ViewDataBinding.safeUnbox(vmLoading != null ? vmLoading.getValue() : null);
            } else {
                vmLoadingValue = false;
            }
        } else {
            vmVipSchemesValue = null;
            vmPayButtonTextValue = null;
            vmLoadingValue = false;
            vmSelectedSchemeNotNull = false;
            vmAvatarResValue = 0;
        }
        String clickHandlerUserInfoExpireDate;
        String clickHandlerUserInfoShowAccount;
        boolean clickHandlerUserInfoNotLogin;
        boolean clickHandlerVipStatusSafeUnboxToBoolean;
        boolean clickHandlerVipStatusNotSafeUnboxToBoolean;
        boolean clickHandlerUserInfoNotVip;
        // user state driven values
        if ((dirtyFlags & 0x930L) != 0L) {
            if ((dirtyFlags & 0x910L) != 0L) {
                LiveData<UserBean> clickHandlerUserInfo = clickHandler != null ? clickHandler.userInfo : null;
                updateLiveDataRegistration(4, clickHandlerUserInfo);
                UserBean clickHandlerUserInfoValue = clickHandlerUserInfo != null ? clickHandlerUserInfo.getValue() : null;
                boolean login;
                boolean vip;
                // A null user (no clickHandler, or no value yet) counts as not logged in and not
                // VIP. That later shows both avatarImage and bannerAd and sets null text on
                // titleText and priceText.
                if (clickHandlerUserInfoValue != null) {
                    clickHandlerUserInfoExpireDate = clickHandlerUserInfoValue.expireDate();
                    login = clickHandlerUserInfoValue.isLogin();
                    vip = clickHandlerUserInfoValue.isVip();
                    clickHandlerUserInfoShowAccount = clickHandlerUserInfoValue.showAccount();
                } else {
                    clickHandlerUserInfoShowAccount = null;
                    clickHandlerUserInfoExpireDate = null;
                    login = false;
                    vip = false;
                }
                clickHandlerUserInfoNotLogin = !login;
                clickHandlerUserInfoNotVip = !vip;
            } else {
                clickHandlerUserInfoShowAccount = null;
                clickHandlerUserInfoExpireDate = null;
                clickHandlerUserInfoNotLogin = false;
                clickHandlerUserInfoNotVip = false;
            }
            if ((dirtyFlags & 0x920L) != 0L) {
                LiveData<Boolean> clickHandlerVipStatus = clickHandler != null ? clickHandler.vipStatus : null;
                updateLiveDataRegistration(5, clickHandlerVipStatus);
                // Example: a vipStatus of null or false gives false here and true for the
                // negation, so contentGroup and badgeImage show while rootLayout and emptyGroup
                // hide. A value of true flips all four.
                clickHandlerVipStatusSafeUnboxToBoolean = ViewDataBinding.safeUnbox(clickHandlerVipStatus != null ? clickHandlerVipStatus.getValue() : null);
                clickHandlerVipStatusNotSafeUnboxToBoolean = ViewDataBinding.safeUnbox(Boolean.valueOf(!clickHandlerVipStatusSafeUnboxToBoolean));
            } else {
                clickHandlerVipStatusSafeUnboxToBoolean = false;
                clickHandlerVipStatusNotSafeUnboxToBoolean = false;
            }
        } else {
            clickHandlerUserInfoShowAccount = null;
            clickHandlerUserInfoExpireDate = null;
            clickHandlerVipStatusSafeUnboxToBoolean = false;
            clickHandlerVipStatusNotSafeUnboxToBoolean = false;
            clickHandlerUserInfoNotLogin = false;
            clickHandlerUserInfoNotVip = false;
        }
        long vipSchemesDirty = dirtyFlags & 0xa82L;

        if ((dirtyFlags & 0x881L) != 0L) {
            BindingAdapters.setVisible(this.actionButton, vmSelectedSchemeNotNull);
        }
        if ((dirtyFlags & 0x888L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, vmPayButtonTextValue);
        }
        // one-time setup on the first binding pass
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdapters.setOnClick(this.actionButton, 0, buyVipCallback);
            BindingAdapters.applyInsets(this.rootLayout, true, false, true);
            BindingAdapters.applyInsets(this.badgeImage, false, true, false);
            BindingAdapters.setOnClick(this.badgeImage, 0, backCallback);
            BindingAdapters.applyRootInsets(this.rootLayout2, true, false, false);
            BindingAdapters.setOnClick(this.coverImage1, 0, closeCallback);
            BindingAdapters.setOnRefresh(this.refreshLayout, refreshCallback);
            BindingAdapters.setOnClick(this.titleText, 0, loginCallback);
        }
        if ((dirtyFlags & 0x920L) != 0L) {
            BindingAdapters.setVisible(this.rootLayout, clickHandlerVipStatusSafeUnboxToBoolean);
            BindingAdapters.setVisible(this.contentGroup, clickHandlerVipStatusNotSafeUnboxToBoolean);
            BindingAdapters.setVisible(this.emptyGroup, clickHandlerVipStatusSafeUnboxToBoolean);
            BindingAdapters.setVisible(this.badgeImage, clickHandlerVipStatusNotSafeUnboxToBoolean);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            BindingAdapters.setVisible(this.avatarImage, clickHandlerUserInfoNotLogin);
            BindingAdapters.setVisible(this.bannerAd, clickHandlerUserInfoNotVip);
            TextViewBindingAdapter.setText(this.titleText, clickHandlerUserInfoShowAccount);
            TextViewBindingAdapter.setText(this.priceText, clickHandlerUserInfoExpireDate);
        }
        if ((dirtyFlags & 0x884L) != 0L) {
            BindingAdapters.setImageResource(this.closeImage, vmAvatarResValue);
        }
        if ((dirtyFlags & 0x8c0L) != 0L) {
            BindingAdapters.setRefreshing(this.refreshLayout, vmLoadingValue);
        }
        // A list change (0x2), a new adapter (0x200) or a new viewModel (0x80) all re-run
        // setItems. A null list is passed through unchanged.
        if (vipSchemesDirty != 0L) {
            BindingAdapters.setItems(this.recyclerView, adapter, vmVipSchemesValue);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedScheme((androidx.lifecycle.MutableLiveData<com.common.bean.VipSchemeBean>) object, fieldId);
            case 1 :
                return onChangeVmVipSchemes((androidx.lifecycle.MutableLiveData<java.util.List<com.common.bean.VipSchemeBean>>) object, fieldId);
            case 2 :
                return onChangeVmAvatarRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmPayButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeClickHandlerUserInfo((androidx.lifecycle.MutableLiveData<com.common.bean.UserBean>) object, fieldId);
            case 5 :
                return onChangeClickHandlerVipStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedScheme(androidx.lifecycle.MutableLiveData<com.common.bean.VipSchemeBean> VmSelectedScheme, int fieldId) {
        // Only fieldId 0 counts. Any other id returns false and leaves the flags alone, and the
        // same rule holds in every handler below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVipSchemes(androidx.lifecycle.MutableLiveData<java.util.List<com.common.bean.VipSchemeBean>> VmVipSchemes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAvatarRes(androidx.lifecycle.LiveData<java.lang.Integer> VmAvatarRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPayButtonText(androidx.lifecycle.LiveData<java.lang.String> VmPayButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickHandlerUserInfo(androidx.lifecycle.MutableLiveData<com.common.bean.UserBean> ClickHandlerUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickHandlerVipStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ClickHandlerVipStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        if (40 == variableId) {
            this.viewModel = (VipViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else if (15 == variableId) {
            this.clickHandler = (GlobalViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(15);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.adapter = (VipSchemeAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            if (16 != variableId) {
                return false;
            }
            this.activity = (VipActivity) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        return true;
    }

    /**
     * Logs the call, then starts the activity through ContextCompat with the given bundle. A null
     * intent is skipped silently. onItemClick uses this for its login branches and passes a null
     * bundle.
     */
    public static void safedkCompatStartActivity(Context context, Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        ContextCompat.startActivity(context, intent, bundle);
    }
}

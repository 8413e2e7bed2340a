/*
 * Binds a dialog layout with an MREC ad and two text buttons to the shared GlobalViewModel user
 * info and to an ExitDialog variable. Changes are recorded as bits in dirtyFlags. executeBindings
 * takes and clears those bits under a lock and applies only the parts they cover. The ad's
 * visibility follows the user's VIP state, and both buttons send their clicks through
 * ClickCallback objects back into onItemClick.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.dialog.ExitDialog;
import com.b.generated.callback.ClickCallback;
import com.norvonor.util.BindingAdapters;
import com.common.GlobalViewModel;
import com.common.ad.adview.MRECAdView;
import com.common.bean.UserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDialogBindingImpl extends DialogBinding implements ClickCallback.ClickHandler {

    @Nullable
    public final ClickCallback closeListener, confirmListener;

    @NonNull
    public final MRECAdView adView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Bit 0x1 means the user info LiveData changed, 0x2 that the dialog variable was set, and 0x4
     * that everything must be rebound; the constructor's invalidateAll replaces the initial value
     * with 0x4.
     */
    public long dirtyFlags = -1;

    public AdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // Four view slots are mapped: the root LinearLayout at 0, the ad at 1, cancel at 2 and
        // confirm at 3.
        Object[] viewBindings = mapBindings(bindingComponent, root, 4, null, null);
        ((LinearLayout) viewBindings[0]).setTag(null);
        adView = (MRECAdView) viewBindings[1];
        adView.setTag(null);
        tvCancel = (TextView) viewBindings[2];
        tvCancel.setTag(null);
        tvConfirm = (TextView) viewBindings[3];
        tvConfirm.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the values that onItemClick switches on.
        closeListener = new ClickCallback(this, 1);
        confirmListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserBean userInfoValue = null;
        boolean vmUserInfoIsVipInverse;

        // Mask 5 is 0x1 | 0x4, so a user info change or a full rebind re-evaluates visibility,
        // while setting only the dialog (0x2) skips it.
        if ((dirtyFlags & 5) != 0) {
            LiveData userInfo = GlobalViewModel.sharedInstance.userInfo;
            // Registering slot 0 makes later user info changes come back as onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, userInfo);
            if (userInfo != null) {
                userInfoValue = (UserBean) userInfo.getValue();
            }
            // The ad is only shown to users without VIP
            vmUserInfoIsVipInverse = !(userInfoValue != null ? userInfoValue.isVip() : false);
        } else {
            vmUserInfoIsVipInverse = false;
        }

        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setVisible(adView, vmUserInfoIsVipInverse);
        }

        // The click listeners depend on no variable, so they are attached only on a full rebind
        // (0x4).
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setOnClick(tvCancel, 0, closeListener);
            BindingAdapters.setOnClick(tvConfirm, 0, confirmListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmUserInfo((MutableLiveData<UserBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserInfo(MutableLiveData<UserBean> VmUserInfo, int fieldId) {
        // Only field id 0 marks the user info dirty; returning true tells the framework a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 16 is the only one accepted: it stores the dialog and sets bit 0x2, and any
        // other id returns false.
        if (16 == variableId) {
            dialog = (ExitDialog) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int k) {
        switch (k) {
            case 1: {
                // Callback 1 belongs to tvCancel: it runs the dialog's onConfirm function when one
                // is present and then dismisses; with no dialog it does nothing.
                ExitDialog dialog = this.dialog;
                boolean dialogJavaLangObjectNull = dialog != null;
                if (dialogJavaLangObjectNull) {
                    Function0<Unit> onExit = dialog.getOnConfirm();
                    if (onExit != null) {
                        onExit.invoke();
                    }
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // Callback 2 belongs to tvConfirm and only dismisses the dialog.
                DialogFragment dialog = this.dialog;
                boolean dialogJavaLangObjectNull = dialog != null;
                if (dialogJavaLangObjectNull) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
        }
    }
}

/*
 * Two-way binds the dialog's check box to the dialog's vipState live data and turns the two button
 * clicks into dialog actions. setVariable stores the dialog and onFieldChange reacts to vipState
 * changes. executeBindings re-registers the live data and sets the check box, and on a full rebind
 * it also attaches the click callbacks and checkedListener. checkedListener writes user toggles
 * back into vipState. onItemClick reads the dialog type, the free-use counters in PreferenceStore
 * and vipState to choose between opening VipActivity, running the dialog's action or storing a
 * preference, then dismisses the dialog.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.app.dialog.vip.JoinVipDialog;
import com.b.generated.callback.ClickCallback;
import com.app.ui2.VipActivity;
import com.norvonor.util.BindingUtils;
import com.common.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VipDialogBindingImpl extends VipDialogBinding implements ClickCallback.ClickHandler
{

    // region View

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ClickCallback callbackCancel;
    @Nullable
    public final ClickCallback callbackConfirm;

    // endregion

    // region DataInfo
    public long mDirtyFlags = -1;

    // endregion

    // region Life
    static
    {
        // Icon, title and content are found by id into slots 4 to 6; slots 0 to 3 hold the root,
        // both buttons and the check box, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
    }

    public VipDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
    {
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private VipDialogBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings)
    {
        super(component, view, ((Button)bindings[1]), ((Button)bindings[2]), ((CheckBox)bindings[3]), ((ImageView)bindings[4]), ((TextView)bindings[6]), ((TextView)bindings[5]));
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.cbAgree.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        // listeners
        this.callbackConfirm = new ClickCallback(this, 2);
        // Cancel reports id 1 and confirm reports id 2 to onItemClick.
        this.callbackCancel = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    // endregion

    // region Listeners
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
            // Bits: 0 is vipState, 1 is the dialog and 2 is full rebind. The value 4 sets only the
            // full-rebind bit, which both masks in executeBindings include.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    // endregion

    // region Override Bind
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean boole1 = true;
        // Id 16 is the dialog; bit 1 makes the next pass read its vipState again. Other ids return
        // false.
        if (16 == variableId)
        {
            this.dialog = (JoinVipDialog) variable;
            synchronized (this)
            {
                this.mDirtyFlags |= 2;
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
        switch (localFieldId)
        {
            // Slot 0 is vipState. A whole-value change (fieldId 0) sets bit 0 and returns true so
            // the base class schedules a rebind.
            case 0:
                MutableLiveData<Boolean> mLiveData = (MutableLiveData<Boolean>)object;
                i = 0;
                if (fieldId == i)
                {
                    synchronized (this)
                    {
                        this.mDirtyFlags |= 1;
                        boole1 = true;
                    }
                }
        }
        return boole1;
    }

    @Override
    public final void executeBindings()
    {
        LiveData<Boolean> mLiveData = null;
        JoinVipDialog joinVipDialog = null;

        long l = 0;
        synchronized (this)
        {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        joinVipDialog = this.dialog;
        boolean vipState = false;
        // Mask 7 matches any of the three bits. A null dialog or null live data leaves vipState
        // false after safeUnbox, and registering null drops the old observer.
        if ((l & 7) != 0)
        {
            if (joinVipDialog != null)
            {
                mLiveData = joinVipDialog.vipState;
            }
            else
            {
                mLiveData = null;
            }
            this.updateLiveDataRegistration(0, mLiveData);

            vipState = ViewDataBinding.safeUnbox(mLiveData != null ? mLiveData.getValue() : null);
        }

        // Listeners are attached only in a full rebind; the inverse listener is what copies check
        // box changes back through checkedListener.
        if ((l & 4) != 0)
        {
            BindingUtils.setOnClick(this.btnCancel, 0, this.callbackCancel);
            BindingUtils.setOnClick(this.btnConfirm, 0, this.callbackConfirm);
            CompoundButtonBindingAdapter.setListeners(this.cbAgree, null, this.checkedListener);
        }
        if ((l & 7) != 0)
        {
            // After a user toggle, the toggle writes vipState, onFieldChange sets bit 0 and this
            // line runs again with the same value; the adapter calls setChecked only when the
            // value differs.
            CompoundButtonBindingAdapter.setChecked(this.cbAgree, vipState);
        }
    }

    // endregion

    // region Implement
    @Override
    public final void onItemClick(int view)
    {
        JoinVipDialog joinVipDialog2;
        JoinVipDialog joinVipDialog1;
        androidx.fragment.app.FragmentActivity activity = null;
        Function0<Unit> onAction = null;
        Boolean vipState = null;
        int type = 0;

        // view is the callback id: 1 for cancel, 2 for confirm. Both cases do nothing when no
        // dialog is set, and otherwise end by dismissing it.
        switch (view)
        {
            case 1:
                joinVipDialog1 = this.dialog;
                if (joinVipDialog1 != null) {
                    // On cancel, only type 3 does extra work. It stores the inverse of vipState,
                    // treating null as false, so an unchecked or unset box stores true. It then
                    // opens VipActivity if an activity is returned.
                    if (joinVipDialog1.type == 3) {
                        vipState = joinVipDialog1.vipState.getValue();
                        PreferenceStore.INSTANCE.setShowVipDialogAfterHideAd(!(vipState == null ? false : vipState));
                        activity = joinVipDialog1.getActivity();
                        if (activity != null) {
                            VipActivity.Companion.start(activity);
                        }
                    }
                    joinVipDialog1.dismiss();
                }
                break;
            case 2:
                joinVipDialog2 = this.dialog;
                if (joinVipDialog2 != null) {
                    // Types 1 and 2 each check their own free-use counter: at 0 the VIP screen
                    // opens, otherwise onAction runs if it is set. Type 3 only stores the inverse
                    // of vipState, and any other type just dismisses.
                    type = joinVipDialog2.type;
                    if (type == 1) {
                        if (PreferenceStore.INSTANCE.getFreeCastRemaining() == 0) {
                            activity = joinVipDialog2.getActivity();
                            if (activity != null) {
                                VipActivity.Companion.start(activity);
                            }
                        } else {
                            onAction = joinVipDialog2.onAction;
                            if (onAction != null) {
                                onAction.invoke();
                            }
                        }
                    } else if (type == 2) {
                        if (PreferenceStore.INSTANCE.getFreeDownloadRemaining() == 0) {
                            activity = joinVipDialog2.getActivity();
                            if (activity != null) {
                                VipActivity.Companion.start(activity);
                            }
                        } else {
                            onAction = joinVipDialog2.onAction;
                            if (onAction != null) {
                                onAction.invoke();
                            }
                        }
                    } else if (type == 3) {
                        vipState = joinVipDialog2.vipState.getValue();
                        PreferenceStore.INSTANCE.setShowVipDialogAfterHideAd(!(vipState == null ? false : vipState));
                    }
                    joinVipDialog2.dismiss();
                }
        }
    }

    // endregion

    // region CheckedListener

    // writes the check box state back into the dialog's live data
    public InverseBindingListener checkedListener = new InverseBindingListener()
    {
        @Override
        public void onChange()
        {
            boolean boole1 = false;
            JoinVipDialog joinVipDialog = null;
            MutableLiveData<Boolean> stateData = null;

            // Copies the current check state into the dialog's vipState; with no dialog or no live
            // data the change is not stored.
            boole1 = VipDialogBindingImpl.this.cbAgree.isChecked();
            joinVipDialog = VipDialogBindingImpl.this.dialog;
            {
                if (joinVipDialog != null)
                {
                    stateData = joinVipDialog.vipState;

                    if (stateData != null)
                    {
                        stateData.setValue(Boolean.valueOf(boole1));
                    }
                }
            }
        }
    };

    // endregion
}

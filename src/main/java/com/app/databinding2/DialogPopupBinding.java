/*
 * Binds a card dialog whose close and loading icons act as the close and confirm buttons of a
 * PauseVideoAdDialog. The dialog is the only variable; setting it marks bit 0x1 and requests a
 * rebind. executeBindings acts only on the full-rebind bit 0x2, which installs both click
 * callbacks. Taps land in onItemClick, which reads the dialog at tap time, so a dialog set after
 * binding still takes effect.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.app.dialog.PauseVideoAdDialog;
import com.b.generated.callback.ClickCallback;
import com.norvonor.util.BindingAdapters;

public final class DialogPopupBinding extends DialogLayoutBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container has no expression, but it needs slot 3 so that mapBindings returns it for
        // the superclass field.
        sViewsWithIds.put(R.id.container, 3);
    }
    public long mDirtyFlags = -1L;
    // click callbacks
    @Nullable
    public final ClickCallback closeClickListener;
    @Nullable
    public final ClickCallback confirmClickListener;

    public DialogPopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 the card root, 1 the close icon, 2 the loading icon and 3 the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.closeIcon.setTag(null);
        this.loadingIcon.setTag(null);
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new ClickCallback(this, 1);
        confirmClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 16 is the dialog; any other id returns false.
        if (16 == variableId) {
            this.dialog = (PauseVideoAdDialog) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // Nothing here is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The callbacks need no dialog value here, because onItemClick reads it when the icon is
        // tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.closeIcon, 0, this.closeClickListener);
            BindingAdapters.setOnClick(this.loadingIcon, 0, this.confirmClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId) {
        // Id 1 dismisses this dialog instance, allowing state loss so the call does not fail after
        // the state has been saved. Id 2 runs the pending action held on the dialog's companion,
        // if there is one, and then dismisses through the companion. Both do nothing while no
        // dialog is set.
        switch(sourceId) {
            case 1: {
                // dialog
                androidx.fragment.app.DialogFragment dialog = this.dialog;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                // dialog
                PauseVideoAdDialog dialog = this.dialog;
                if (dialog != null) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = PauseVideoAdDialog.Companion.getPendingAction();
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                    PauseVideoAdDialog.Companion.dismiss();
                }
                break;
            }
        }
    }
}

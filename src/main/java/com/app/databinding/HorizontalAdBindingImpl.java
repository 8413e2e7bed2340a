/*
 * Binds a layout whose only view is the horizontal native-ad view and which has no variables or
 * expressions, so a rebind only clears the dirty state. The public constructor collects the views
 * with mapBindings and the private one stores them, then invalidateAll schedules the first pass.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.app.ui.ListHorizontalAdmobNativeAdView;

public final class HorizontalAdBindingImpl extends HorizontalAdBinding {

    public HorizontalAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one slot, holding the root view, which the private constructor casts
        // to the ad view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private HorizontalAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ListHorizontalAdmobNativeAdView) bindings[0]
            );
        // Clears the tag that was used to find the view during mapping.
        this.horizontalAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the full-rebind bit, and it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Concrete ad item binding with no bound expressions: it only finds the ad view, clears its tag
 * and runs the dirty-flag cycle. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings simply clears the bits, so hasPendingBindings is true only between those two
 * calls.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.ad.adview.ListVerticalNativeAdView;

public final class NativeAdBindingImpl extends ItemMovieVerticalAdBinding {

    public long mDirtyFlags = -1;

    public NativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        super(bindingComponent, root,
            (ListVerticalNativeAdView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.adView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

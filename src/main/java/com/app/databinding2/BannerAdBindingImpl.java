/*
 * Binds a layout whose root view is itself the banner ad view. With no variables or expressions, a
 * binding pass only clears the dirty state.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.ad.adview.BannerAdView;

public final class BannerAdBindingImpl extends BannerAdBinding  {

    public long dirtyFlags = -1L;

    public BannerAdBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings with one slot returns the root at index 0, which must be a BannerAdView or
        // the cast throws.
        super(component, root, (BannerAdView) mapBindings(component, root, 1, null, null)[0]);
        this.bannerAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit, meaning everything needs a rebind.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is accepted and ignored.
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is applied; clearing the flags makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}

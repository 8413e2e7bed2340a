/*
 * A concrete binding that mirrors a nullable Boolean flag onto one TextView by passing it to two
 * toggle adapters. setFlag stores the flag, sets a dirty bit and requests a rebind.
 * executeBindings later copies and clears the bits under the lock, and applies the adapters only
 * when the flag bit or the full-invalidate bit is set.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norvonor.util.BindingAdapters;

public final class BooleanTextBindingImpl extends TabFilterBinding {

    /**
     * Bit 0x1 marks a changed flag and bit 0x2 a full invalidate. Starting at -1 keeps every bit
     * set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1;

    public BooleanTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The layout has a single bound view, so mapBindings returns one element and index 0 is
        // the TextView.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized(this) {
        mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean flag = this.flag;
        boolean unboxFlag = false;

        // Mask 0x3 covers both bits. safeUnbox turns a null flag into false, so a cleared flag is
        // styled the same as false.
        if ((dirtyFlags & 0x3L) != 0) {

                unboxFlag = safeUnbox(flag);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.applyToggleState(this.text, unboxFlag);
            BindingAdapters.applyToggleStyle(this.text, unboxFlag);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the same id setFlag announces through notifyPropertyChanged. Any other id is
        // left unhandled and reported as false.
        if (30 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

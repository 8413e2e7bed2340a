/*
 * Keeps one TextView in step with a Boolean expanded value. setVariable stores the value and marks
 * it dirty. The next executeBindings pass unboxes it and hands it to two shared adapters that
 * update the label.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BooleanTextBinding extends com.app.databinding2.ExpandableTextBinding {

    /**
     * Dirty bits are 0x2 for a new expanded value and 0x4 for a full rebind; -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public BooleanTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot holds the root TextView, which the parent receives as label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BooleanTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[0]
        );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 37 and 30 are accepted; any other id returns false so the caller knows the
        // value was not handled.
        if (37 == variableId) {
            // the color variable is accepted but not bound to any view
            java.lang.Integer color = (java.lang.Integer) variable;
        }
        else if (30 == variableId) {
            this.mExpanded = (java.lang.Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(30);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = mExpanded;
        // read unwrap(expanded)
        boolean expandedBoolean = false;

        // Mask 0x6 covers both the expanded bit and the full-rebind bit. For example,
        // setVariable(30, true) leaves 0x2, so both adapters run with true, and safeUnbox turns a
        // null value into false.
        if ((dirtyFlags & 0x6L) != 0) {

                // read unwrap(expanded)
                expandedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.norvonor.util.BindingAdapters.bindExpanded(this.label, expandedBoolean);
            com.norvonor.util.BindingAdapters.bindExpandedState(this.label, expandedBoolean);
        }
    }
}

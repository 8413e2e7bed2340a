/*
 * Shows or hides one TextView from a nullable Boolean value. setValue stores the value, sets bit
 * 0x1 and requests a rebind, and invalidateAll replaces the bits with 0x2. executeBindings takes
 * and clears the bits under the lock and, when either bit is present, passes the unboxed value to
 * the visibility adapter.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.R;
import com.norvonor.util.BindingAdapters;

public final class ViewRandomPlayBindingImpl extends BooleanValueBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image has a fixed slot, 2; slot 0 is the root and slot 1 the bound text.
        sViewsWithIds.put(R.id.imageView23, 2);
    }

    @NonNull
    public final TextView text;
    public long mDirtyFlags = -1;

    public ViewRandomPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Unlike the other concrete bindings here, the superclass receives no views. The text view
        // is looked up and stored after super returns.
        super(bindingComponent, root);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        final ImageView imageView23 = (ImageView) bindings[2];

        ((ConstraintLayout)bindings[0]).setTag(null);
        text = (TextView)bindings[1];
        text.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void setValue(@Nullable Boolean value) {
        this.value = value;
        synchronized(this) {
                mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Boolean flag = value;
        boolean unboxFlag = false;

        // A null value unboxes to false, so the text is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                unboxFlag = safeUnbox(flag);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.text, unboxFlag);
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 33 matches the id setValue announces; anything else returns false.
        if (33 == variableId) {
            setValue((Boolean) variable);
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

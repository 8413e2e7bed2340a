/*
 * Concrete binding for fragment_main_app, built like the activity binding: it resolves views once,
 * keeps one dirty flag and declares no variables, so executeBindings only clears the flag.
 */
package com.belbemex.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belbemex.play.R;

public final class FragmentMainAppBindingImpl extends FragmentMainAppBindingBase  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is always the root, and mapBindings places the view with id tvRetry in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRetry, 1);
    }

    public FragmentMainAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus tvRetry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentMainAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 is passed to the base class, where it becomes refreshLayout.
        super(bindingComponent, root
            , (SwipeRefreshLayout) bindings[0]
            );
        // getDataBinder checked the root's tag before construction, and the tag is cleared here.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones initial value once the constructor calls this, so 1 means
                // a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

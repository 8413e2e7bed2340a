/*
 * Binding for a ConstraintLayout holding an index text view and a name text view. It has no bound
 * variables or expressions: it maps the two views into TwoTextBinding and keeps only the
 * dirty-flag bookkeeping.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.R;

public final class IndexNameBindingImpl extends TwoTextBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Maps each view id to its index in the mapBindings array; index 0 is the root
        // ConstraintLayout.
        viewIds.put(R.id.tvIndex, 1);
        viewIds.put(R.id.tvName, 2);
    }

    public IndexNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root, tvIndex and tvName, with the last two passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private IndexNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, (TextView) viewBindings[1], (TextView) viewBindings[2]);
        ((ConstraintLayout) viewBindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so a rebind just clears the pending flag.
        synchronized (this) {
          this.dirtyFlags = 0;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, although no variable is kept.
        return true;
    }
}

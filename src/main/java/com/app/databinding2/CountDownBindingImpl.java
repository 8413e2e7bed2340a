/*
 * Binding for a ConstraintLayout with two text views and no bound variables or expressions. It
 * maps the views, passes the root and the countdown text view to TitleLayoutBinding, and keeps
 * only the dirty-flag bookkeeping.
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

public final class CountDownBindingImpl extends TitleLayoutBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // Maps each view id to its index in the array that mapBindings returns, where index 0 is
        // the root.
        viewIds.put(R.id.tvShowAdCountDown, 1);
        viewIds.put(R.id.textView37, 2);
    }

    public CountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: root, tvShowAdCountDown and textView37; the last one is found
        // but not passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private CountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, (ConstraintLayout) viewBindings[0],
            (TextView) viewBindings[1]);
      ((ConstraintLayout) viewBindings[0]).setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    /**
     * With no expressions to evaluate, a rebind only clears the pending flag, so
     * hasPendingBindings turns false.
     */
    @Override
    public final void executeBindings() {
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
        // Every variable id is reported as accepted, though nothing is stored.
        return true;
    }
}

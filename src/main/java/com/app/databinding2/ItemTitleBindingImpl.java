/*
 * Binds a one-view layout whose root is the title TextView and has no variables. Invalidation and
 * executeBindings only set and clear the dirty flag, so the binding never writes to the view
 * itself.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public final class ItemTitleBindingImpl extends ItemTitleBinding
{

    // region DataInfo
    public long mDirtyFlags = -1;

    // endregion
    // region Life
    public ItemTitleBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // One slot: the root view, which is the TextView.
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private ItemTitleBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings)
    {
        super(component, view, ((TextView)bindings[0]));
        this.tvTitle.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    // endregion

    // region Override
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
            {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    // endregion

    // region Override Bind
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Every id is reported as taken, though nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flag is the only work; hasPendingBindings then returns false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    // endregion
}

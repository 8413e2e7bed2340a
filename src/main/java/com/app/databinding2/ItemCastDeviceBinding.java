package com.app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.util.BindingAdapters;

/**
 * item_cast_device: a device name, a spinner while connecting, and the row enabled or not.
 * Dirty bits: 1 message (id 12), 2 loading (id 31), 4 enabled (id 21), 8 full rebind.
 */
public final class ItemCastDeviceBinding extends ProgressBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    public long mDirtyFlags = -1L;

    public ItemCastDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemCastDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private void dirty(long flag, int id) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(id);
        super.requestRebind();
    }

    @Override
    public final void setMessage(@Nullable String message) {
        this.message = message;
        dirty(1L, 12);
    }

    @Override
    public final void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        dirty(2L, 31);
    }

    @Override
    public final void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
        dirty(4L, 21);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (12 == variableId) {
            setMessage((String) variable);
        } else if (31 == variableId) {
            setLoading((Boolean) variable);
        } else if (21 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(nameText, message);
        }
        if ((dirtyFlags & 10L) != 0) {
            BindingAdapters.setVisible(progressBar, ViewDataBinding.safeUnbox(loading));
        }
        if ((dirtyFlags & 12L) != 0) {
            // Dims the name only; the row itself stays clickable.
            BindingAdapters.setEnabled(nameText, ViewDataBinding.safeUnbox(enabled));
        }
    }
}

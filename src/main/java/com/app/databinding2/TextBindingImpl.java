/*
 * Binds a text and a flag: the text goes into `subtitleView` and the flag controls whether
 * `titleView` is visible. `setText` sets bit 1 and notifies property 36; `setFlag` sets bit 2 and
 * notifies property 32. `invalidateAll` sets bit 4. `executeBindings` tests masks 5 and 6, so each
 * view updates only when its own variable changed or on a full refresh.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.util.BindingAdapters;

public final class TextBindingImpl extends ItemHomeGroupBinding {
    public TextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, (IncludedLayouts) null, null));
    }

    private TextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slot 2 and slot 1 go to the parent, which exposes them as `titleView` and
        // `subtitleView`.
        super(dataBindingComponent, view, (TextView) objArr[2], (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 36 and 32 route to `setText` and `setFlag`; any other id returns false.
        if (36 == variableId) {
            setText((String) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            setFlag((Boolean) variable);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textValue = this.text;
        Boolean flagValue = this.flag;
        // For example, after only `setText` the flags are 1: 1 & 5 = 1 updates the subtitle and 1
        // & 6 = 0 leaves the title's visibility untouched.
        long textDirty = dirtyFlags & 5;
        boolean visible = false;
        long flagDirty = dirtyFlags & 6;
        if (flagDirty != 0) {
            // A null flag unboxes to false, so `titleView` is hidden until the flag is true.
            visible = ViewDataBinding.safeUnbox(flagValue);
        }
        if (flagDirty != 0) {
            BindingAdapters.setVisible(this.titleView, visible);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, textValue);
        }
    }

    /**
     * All bits stay set until the constructor's `invalidateAll` sets 4.
     */
    public long mDirtyFlags = -1L;
}

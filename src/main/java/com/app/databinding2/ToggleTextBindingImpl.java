/*
 * Shows a title and an on/off state on a text view and an icon together. Each setter stores a
 * value, sets a dirty bit, notifies its property id and requests a rebind. executeBindings takes
 * the bits under the lock and applies only the views whose inputs changed.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToggleTextBindingImpl extends ToggleTextBinding  {

    /**
     * 0x1 marks checked, 0x2 marks title and 0x4 marks everything; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    public ToggleTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots matched by binding tags: the root at 0, the title text at 1 and the icon at
        // 2.
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private ToggleTextBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 4 alone is enough, since both masks in executeBindings include it.
                dirtyFlags = 4;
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
        boolean variableSet = true;
        // Unknown ids return false without changing anything.
        if (22 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (29 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChecked(@Nullable Boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.checked;
        String title = this.title;
        boolean checkedUnboxed = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // safeUnbox turns a null checked into false, so both views show the off state.
                checkedUnboxed = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The text and the icon receive the same boolean, so they switch together.
            com.norvonor.util.BindingAdapters.bindTextState(this.titleView, checkedUnboxed);
            com.norvonor.util.BindingAdapters.bindImageState(this.iconView, checkedUnboxed);
        }
        // Example: if only setChecked(true) ran, the flags are 1. Since 1 & 5 is 1, both state
        // adapters run; since 1 & 6 is 0, the text is not reset.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}

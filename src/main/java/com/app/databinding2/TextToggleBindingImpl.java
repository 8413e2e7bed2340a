/*
 * Renders a title and an on/off state onto a single text view. Each setter stores its value,
 * raises its own dirty bit, notifies listeners and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and reapplies only the parts that changed.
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

public final class TextToggleBindingImpl extends TextToggleBinding  {

    /**
     * Bit 0x1 marks checked, 0x2 marks title and 0x4 marks a full rebind.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView titleView;

    public TextToggleBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots: the root at 0 and the title text at 1, both found by binding tags since no id
        // map is passed.
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private TextToggleBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        if (22 == variableId) {
            // 22 and 29 are the same ids passed to notifyPropertyChanged; a value of the wrong
            // type makes the cast throw.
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
            // Snapshotting and clearing under the lock means a setter that runs during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checked = this.checked;
        String title = this.title;
        boolean checkedUnboxed = false;

        // 0x5 catches a checked change or a full rebind; safeUnbox turns a null checked into
        // false.
        if ((dirtyFlags & 0x5L) != 0) {

                checkedUnboxed = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.norvonor.util.BindingAdapters.bindTextState(this.titleView, checkedUnboxed);
        }
        // Example: if only setTitle ran since the last pass, the flags are 2. Since 2 & 5 is 0,
        // the state is left alone; since 2 & 6 is 2, the text is set.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}

/*
 * Writes three bindable values onto an icon and a label. checked drives the icon's visibility,
 * progress is handed to BindingUtils.setImage for the icon, and text fills the label. Each setter,
 * or setVariable by id, stores the value, sets its dirty bit and requests a rebind.
 * executeBindings then applies only the values whose bit, or the full-rebind bit, is set. No
 * observable fields are used, so onFieldChange never reports a change.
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

import com.norvonor.util.BindingUtils;

public final class ImageTextBindingImpl extends ImageTextBinding
{

    // region DataInfo
    // bit 0: checked, bit 1: progress, bit 2: text, bit 3: full rebind
    public long mDirtyFlags = -1L;

    // endregion

    // region Life
    public ImageTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // Three slots, all found by tag: 0 is the root layout, 1 is the label and 2 is the icon.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private ImageTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings)
    {
        super(component, view, ((ImageView)bindings[2]), ((TextView)bindings[1]));
        this.ivIcon.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.tvLabel.setTag(null);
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
            // Bit 3 appears in all three masks of executeBindings, so it alone refreshes every
            // view.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    // endregion

    // region Override Bind
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean boole1 = true;
        // Ids 20, 18 and 29 go through the setters, so a variable set by id marks the same bits as
        // a direct setter call; other ids return false.
        if (20 == variableId)
        {
            this.setChecked(((Boolean)variable));
        }
        else if (18 == variableId)
        {
            this.setProgress(((Integer)variable));
        }
        else if (29 == variableId)
        {
            this.setText(((String)variable));
        }
        else
        {
            boole1 = false;
        }
        return boole1;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean checked = this.checked;
        Integer progress = this.progress;
        String text = this.text;

        int progressValue = 0;
        // Masks 9, 10 and 12 each pair one value bit (checked, progress or text) with the
        // full-rebind bit 8. safeUnbox turns null into false or 0. For example, setProgress(null)
        // leaves flags at 2, so only the second mask matches and setImage receives 0.
        long l4 = dirtyFlags & 9;
        boolean boole1 = l4 != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        long l5 = dirtyFlags & 10;
        if (l5 != 0)
        {
            progressValue = ViewDataBinding.safeUnbox(progress);
        }
        long l6 = dirtyFlags & 12;

        if (l4 != 0)
        {
            BindingUtils.setVisible(this.ivIcon, boole1);
        }
        if (l5 != 0)
        {
            BindingUtils.setImage(this.ivIcon, progressValue);
        }
        if (l6 != 0)
        {
            TextViewBindingAdapter.setText(this.tvLabel, text);
        }
    }

    // endregion

    @Override
    public final void setProgress(@Nullable Integer progress) {
        // Every setter follows the same order: store the value, mark its bit under the lock,
        // notify observers of the id, then schedule a rebind that reads the value in
        // executeBindings.
        this.progress = progress;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }
}

/*
 * Binds an actor's name into the name text view of a layout that also holds a card and an image.
 * The view passes `setActor` or `setVariable` an `ActorBean`, which marks dirty bit 1.
 * `invalidateAll` sets bit 2 instead. `executeBindings` takes and clears those bits under the
 * lock, then rewrites the text whenever either bit was set.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.common.bean.ActorBean;

public final class ActorItemBindingImpl extends ActorImageBinding {
    public ActorItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // `mapBindings` walks the view tree into a 4-slot array; `viewIdMap` places the views with
        // ids `card` and `img` at slots 2 and 3, and the rest are found by their binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (IncludedLayouts) null, viewIdMap));
    }

    private ActorItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] objArr) {
        // Slot 3 (the image) goes to the parent, slot 1 is the name text and slot 0 is the root
        // layout.
        super(dataBindingComponent, view, (ImageView) objArr[3]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        TextView textView = (TextView) objArr[1];
        this.nameView = textView;
        // Tags are cleared once mapping is done, so the views no longer carry the markers that
        // `mapBindings` used to find them.
        textView.setTag((Object) null);
        setRootTag(view);
        // Sets bit 2 so the first binding pass writes the text even before any actor is set,
        // clearing it to null.
        invalidateAll();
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
            // Bit 2 is the full-refresh bit; together with the actor bit 1 it makes up the mask 3
            // tested in `executeBindings`.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 (the actor) is accepted; any other id returns false so the caller
        // knows it was not consumed.
        if (1 != variableId) {
            return false;
        }
        setActor((ActorBean) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActor(@Nullable ActorBean actorBean) {
        this.actor = actorBean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a change made during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            this.mDirtyFlags = 0;
        }
        ActorBean actorBean = this.actor;
        String name = null;
        // With `setActor(null)` the bits still match (1 & 3 = 1), so `name` stays null and the
        // text view is cleared rather than left stale.
        if ((dirtyFlags & 3) != 0 && actorBean != null) {
            name = actorBean.name;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set until the constructor's `invalidateAll` replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView nameView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.card, 2);
        viewIdMap.put(R.id.img, 3);
    }
}

/*
 * Binds a download list row to an M3U8Task and a selected flag. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings reads and clears the bits under a lock, then
 * loads the task cover into one image and passes the flag to the status icon. The name and size
 * text views are only located through the id map and receive no bound values.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public final class ItemDownloadFinishTvBindingImpl extends com.app.databinding2.TaskItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Indices 3 to 5 follow the tagged views at 0 to 2, so mapBindings fills six slots;
        // cardView is found but never handed to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tvSize, 5);
    }

    /**
     * Bits are 0x1 for task, 0x2 for selected and 0x4 for a full rebind; -1 holds until the
     * constructor's invalidateAll resets it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemDownloadFinishTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemDownloadFinishTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // The lookup tags are cleared once the views are found, so the bound views keep no binding
        // tag.
        this.coverImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 23 route to the typed setters; any other id returns false.
        if (14 == variableId) {
            setTask((com.common.m3u8.bean.M3U8Task) variable);
        }
        else if (23 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTask(@Nullable com.common.m3u8.bean.M3U8Task Task) {
        this.mTask = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside the lock means a setter running during this
            // pass leaves its bit for the next pass rather than losing it.
            mDirtyFlags = 0;
        }
        com.common.m3u8.bean.M3U8Task task = mTask;
        // read task.cover
        java.lang.String taskCover = null;
        java.lang.Boolean selected = mSelected;
        // read unwrap(selected)
        boolean selectedBoolean = false;

        // Mask 0x5 is the task bit or the full-rebind bit. After setTask alone the flags are 0x1,
        // so the cover is reloaded, or set to null when task is null, while the 0x6 checks fail
        // and the icon stays as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // read task.cover
                taskCover = ((task) != null) ? (task.getCover()) : (null);
        }
        // safeUnbox turns a null Selected into false, so the icon shows the unselected state.
        if ((dirtyFlags & 0x6L) != 0) {

                // read unwrap(selected)
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.norvonor.util.BindingAdapters.loadImage(this.coverImage, taskCover, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.norvonor.util.BindingAdapters.bindSelected(this.statusIcon, selectedBoolean);
        }
    }
}

/*
 * Binds one M3U8 download task row. The task's cover is loaded into statusIcon, a count text gets
 * its visibility from the task's TV flag, and actionIcon's visibility follows the selection. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose inputs changed. Bit 0x1
 * marks the task, 0x2 the selection and 0x4 a full refresh.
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

import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.common.m3u8.bean.M3U8Task;

public final class M3u8TaskItemBindingImpl extends DownloadItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvSize, 6);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 alone.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView mboundView3;

    public M3u8TaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots. Index 0 is the root, indices 1 to 3 are the tagged bound views, and 4
        // to 6 are filled from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private M3u8TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tags data binding used to find these views, leaving the tag free for other
        // code.
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.actionIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x4, the full-refresh bit. Both masks in executeBindings include it, so
                // every bound view is set on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // task
        if (13 == variableId) {
            setTask((M3U8Task) variable);
        }
        // selected
        else if (23 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTask(@Nullable M3U8Task Task) {
        this.task = Task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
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
            // Copies the flags and then zeroes them under the lock. A setter that runs during this
            // pass sets a fresh bit and schedules its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        M3U8Task task = this.task;
        String taskCoverJavaLangString = null;
        String taskGetCountJavaLangString = null;
        boolean taskIsTv = false;
        int taskCount = 0;
        Boolean selected = this.selected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;

        // Mask 0x5 means the task changed or a full refresh. For example, after only setSelected
        // the flags are 0x2, so 0x2 & 0x5 is 0 and the cover and count updates are skipped, while
        // the 0x6 blocks run.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null task the defaults stay: cover null, isTv false and count 0. The
                // count view then gets visibility false and the text "0".
                if (task != null) {
                    // read task.isTv()
                    taskIsTv = task.isTv();
                    // read task.getCount()
                    taskCount = task.getCount();
                    // read task.getCover()
                    taskCoverJavaLangString = task.getCover();
                }


                // read String.valueOf(task.getCount())
                taskGetCountJavaLangString = String.valueOf(taskCount);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                androidxDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImage(this.statusIcon, taskCoverJavaLangString, null);
            BindingAdapters.setVisible(this.mboundView3, taskIsTv);
            TextViewBindingAdapter.setText(this.mboundView3, taskGetCountJavaLangString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setVisible(this.actionIcon, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
    }
}

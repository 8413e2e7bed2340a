/*
 * Binds a download task row. An M3U8Task drives the cover image, the formatted file size and
 * whether a row layout is visible, and a Boolean selected flag drives the action icon's
 * visibility. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock, then evaluates only the parts whose
 * inputs changed. Bits 0x1 (task), 0x2 (selected) and 0x4 (full invalidate) are set from outside,
 * while 0x8 to 0x40 are set only inside executeBindings to record which state comparisons were
 * taken.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.norvonor.util.BindingAdapters;
import com.common.m3u8.bean.M3U8;
import com.common.m3u8.bean.M3U8Task;

public final class DownloadTaskBindingImpl extends DownloadTaskBindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expression get fixed slots 5 to 9 in the array
        // mapBindings returns. Slots 0 to 4 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvState, 8);
        sViewsWithIds.put(R.id.tvSpeed, 9);
    }

    @NonNull
    public final LinearLayout layout;
    public long mDirtyFlags = -1;

    public DownloadTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DownloadTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The casts fix which mapped slot feeds which superclass view. If a slot number drifts
        // from the layout, construction fails with ClassCastException or a same-typed view gets
        // swapped.
        super(bindingComponent, root, (ImageView) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[9]);

        final CardView cardView = (CardView) bindings[5];
        final TextView tvState = (TextView) bindings[8];

        // Clears the tags that mapBindings used to locate the bound views.
        coverImage.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        layout = (LinearLayout)bindings[3];
        layout.setTag(null);
        actionIcon.setTag(null);
        sizeText.setTag(null);
        setRootTag(root);

        // Leaves only bit 0x4 pending, so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public final void setTask(@Nullable M3U8Task task) {
        this.task = task;
        synchronized(this) {
                mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
                mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        M3U8Task currentTask = task;
        Boolean select = selected;
        boolean layoutVisible = false;
        String tastGetCover = null;
        int stat = 0;
        boolean opFirst = false;
        String formatFileSize = null;

        // Task-derived values are read only when the task changed or everything was invalidated. A
        // null task leaves cover, size and state at null, null and 0.
        if ((dirtyFlags & 0x5L) != 0) {
                M3U8 masterM3U8 = null;

                if (currentTask != null) {
                    // read task.cover
                    tastGetCover = currentTask.getCover();
                    // read task.state
                    stat = currentTask.getState();
                    // read com.common.m3u8.bean.M3U8
                    masterM3U8 = currentTask.getM3U8();
                }

                // read task.state == 5
                opFirst = (stat) == (5);
            // Records which branch of the state == 5 test was taken: 0x10 when true, 0x8 when
            // false. The state == 4 test below counts only on the 0x8 path.
            if((dirtyFlags & 0x5L) != 0) {
                if(opFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (masterM3U8 != null) {
                    // read com.common.m3u8.bean.M3U8.formatFileSize
                    formatFileSize = masterM3U8.getFormatFileSize();
                }
        }

        // A null selected value unboxes to false and hides the action icon.
        boolean selectVisible = (dirtyFlags & 0x6L) != 0 ? safeUnbox(select) : false;

        // read task.state == 4
        boolean innerCond1 = (dirtyFlags & 0x8L) != 0 && (stat) == (4);

        // innerCond1 ends up true for state 4 or 5: state 5 forces it true, otherwise it holds the
        // state == 4 result. When neither task bit is set it is reset to false.
        if ((dirtyFlags & 0x5L) != 0) {
                if (opFirst) {
                    innerCond1 = true;
                }
            // 0x40 marks innerCond1 true and 0x20 false. Only the 0x20 path lets the state == 6
            // test below count.
            if((dirtyFlags & 0x5L) != 0) {
                if(innerCond1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
                innerCond1 = false;
        }

        // read task.state == 6
        boolean innerCond3 = (dirtyFlags & 0x20L) != 0 && (stat) == (6);

        // layoutVisible is therefore true exactly for states 4, 5 and 6. For state 6, opFirst is
        // false, so 0x8 is set; state == 4 fails, so 0x20 is set; state == 6 passes, so the layout
        // shows. State 3 fails all three tests and hides it.
        if ((dirtyFlags & 0x5L) != 0) {
                layoutVisible = innerCond1 ? true : innerCond3;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The cover loads with a null placeholder. sizeText gets null when the task has no
            // M3U8.
            BindingAdapters.loadImage(this.coverImage, tastGetCover, null);
            BindingAdapters.setVisible(this.layout, layoutVisible);
            TextViewBindingAdapter.setText(this.sizeText, formatFileSize);
        }
        // Icon visibility updates only when selected changed or on a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.actionIcon, selectVisible);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which both the 0x5 and 0x6 masks
                // include.
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 23 match the ids the two setters send through notifyPropertyChanged. Other
        // ids return false.
        if (13 == variableId) {
            setTask((M3U8Task) variable);
        }
        else if (23 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

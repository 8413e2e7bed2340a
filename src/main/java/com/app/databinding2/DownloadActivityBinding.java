/*
 * Drives a download-management screen from a DownloadManageViewModel and a DownloadActivity. The
 * view model's editing flag swaps the views: while not editing the tab bar shows, and while
 * editing the cancel button and hint show. The title shows the selected count only when not
 * editing and the count is above zero. The confirm button depends on the activity's task view
 * model having tasks, and the content text shows its memoryInfo. executeBindings registers the
 * four LiveData it reads so their changes return through onFieldChange as dirty bits, then writes
 * only the views whose masks are hit, while clicks come back through onItemClick and flip editing
 * or close the activity.
 */
package com.app.databinding2;

import android.app.Activity;
import android.text.Spanned;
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.norvonor.base.BaseBindingActivity;
import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.b.generated.callback.ClickCallback;
import com.app.ui.download.DownloadActivity;
import com.movie.viewmodel2.DownloadManageViewModel;
import com.movie.viewmodel2.DownloadViewModel;
import com.google.android.material.tabs.TabLayout;

public final class DownloadActivityBinding extends ActivityDownloadBinding implements ClickCallback.ClickHandler {
    /**
     * Slots 8 and 9 are views found by id; slots 0 to 7 come from layout tags, so mapBindings uses
     * 10 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clTitle, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    // listeners
    @Nullable
    public final ClickCallback cancelCallback;
    @Nullable
    public final ClickCallback closeCallback;
    @Nullable
    public final ClickCallback confirmCallback;

    public DownloadActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    /**
     * Slots 1, 2, 4 to 7 and 9 go to the superclass's views, while slots 0 and 3 become rootLayout
     * and titleText here; the title bar in slot 8 is only looked up.
     */
    private DownloadActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TabLayout) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (ViewPager2) bindings[9]
            );
        ConstraintLayout clTitle = (ConstraintLayout) bindings[8];
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.tabLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.contentText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        cancelCallback = new ClickCallback(this, 3);
        closeCallback = new ClickCallback(this, 1);
        confirmCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 attaches the click listeners and is also part of every other mask, so a
                // full invalidate recomputes every view.
                mDirtyFlags = 0x40L;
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
            // The view model sets 0x10 and the activity sets 0x20. Any other id returns false,
            // telling the caller that this binding has no such variable.
            if (40 == variableId) {
                this.viewModel = (DownloadManageViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(40);
                super.requestRebind();
            }
            else if (16 == variableId) {
                this.activity = (DownloadActivity) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(16);
                super.requestRebind();
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is hasTasks, 1 is
        // memoryInfo, 2 is editing and 3 is selectedCount. Returning true tells ViewDataBinding
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityGetTaskViewModelHasTasks((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityGetTaskViewModelMemoryInfo((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModelEditing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityGetTaskViewModelHasTasks(MediatorLiveData<Boolean> ActivityGetTaskViewModelHasTasks, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityGetTaskViewModelMemoryInfo(MutableLiveData<Spanned> ActivityGetTaskViewModelMemoryInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditing(MutableLiveData<Boolean> ViewModelEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(MutableLiveData<Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DownloadManageViewModel viewModel = this.viewModel;
        DownloadActivity activity = this.activity;
        boolean viewModelEditingGetValue;
        boolean viewModelEditingGetValueNot;
        LiveData<Integer> viewModelSelectedCount;
        Integer viewModelSelectedCountGetValue;
        String viewModelSelectedCountGetValueString;
        boolean viewModelEditingGetValueNotUnboxed;

        // 0x7d is 0x40|0x20|0x10|0x8|0x4|0x1, every input of the editing-dependent views. Only
        // memoryInfo's 0x2 is left out, so a memoryInfo change alone skips these reads.
        if ((dirtyFlags & 0x7dL) != 0L) {
                LiveData<Boolean> viewModelEditing = null;
                if (viewModel != null) {
                    // read viewModel.editing
                    viewModelEditing = viewModel.editing;
                }
                // Registering slot 2 makes later editing changes reach onFieldChange; registering
                // null drops the old observation when there is no view model.
                updateLiveDataRegistration(2, viewModelEditing);

                // read ViewDataBinding.safeUnbox(viewModel.editing.getValue())
                viewModelEditingGetValue = ViewDataBinding.safeUnbox(viewModelEditing != null ? viewModelEditing.getValue() : null);
                viewModelEditingGetValueNot = !viewModelEditingGetValue;
            // When the title's inputs (0x5c = 0x40|0x10|0x8|0x4) are dirty, the editing result
            // picks 0x100 for not editing or 0x80 for editing. Only 0x100 lets the count check
            // below run; for example, editing false sets 0x100.
            if((dirtyFlags & 0x5cL) != 0L) {
                if(viewModelEditingGetValueNot) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Same split for the confirm button's inputs (0x75 = 0x40|0x20|0x10|0x4|0x1): 0x400
            // means not editing, and only then is hasTasks read and observed.
            if((dirtyFlags & 0x75L) != 0L) {
                if(viewModelEditingGetValueNot) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // 0x54 (0x40|0x10|0x4) covers the views that depend on editing alone: tabLayout,
            // cancelButton and hintText.
            if((dirtyFlags & 0x54L) != 0L) {
                    viewModelEditingGetValueNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelEditingGetValueNot));
            }
            else {
                    viewModelEditingGetValueNotUnboxed = false;
            }
            // 0x58 (0x40|0x10|0x8) covers the title text. The count is observed in slot 3, and a
            // null count unboxes to 0, so the title reads "0".
            if((dirtyFlags & 0x58L) != 0L) {
                    viewModelSelectedCount = null;
                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelSelectedCount = viewModel.selectedCount;
                    }
                    updateLiveDataRegistration(3, viewModelSelectedCount);

                    viewModelSelectedCountGetValue = null;
                    if (viewModelSelectedCount != null) {
                        // read viewModel.selectedCount.getValue()
                        viewModelSelectedCountGetValue = viewModelSelectedCount.getValue();
                    }

                    // read String.valueOf(ViewDataBinding.safeUnbox(viewModel.selectedCount.getValue()))
                    viewModelSelectedCountGetValueString = String.valueOf(ViewDataBinding.safeUnbox(viewModelSelectedCountGetValue));
            }
            else {
                    viewModelSelectedCountGetValue = null;
                    viewModelSelectedCountGetValueString = null;
                    viewModelSelectedCount = null;
            }
        }
        else {
                // No editing-related bit is dirty, so these defaults are never written: every view
                // write below that uses them sits behind a mask contained in 0x7d.
                viewModelEditingGetValue = false;
                viewModelEditingGetValueNot = false;
                viewModelEditingGetValueNotUnboxed = false;
                viewModelSelectedCountGetValue = null;
                viewModelSelectedCountGetValueString = null;
                viewModelSelectedCount = null;
        }

        boolean selectedCountVisible = true;
        // 0x62 is activity, memoryInfo or a full invalidate. memoryInfo is reached only through
        // activity.getTaskViewModel(), so a missing activity or task view model leaves the text
        // null.
        long memoryInfoFlags = dirtyFlags & 0x62L;
        Spanned activityTaskViewModelMemoryInfoGetValue = null;
        if (memoryInfoFlags != 0L) {
                DownloadViewModel activityGetTaskViewModel = null;
                if (activity != null) {
                    // read activity.getTaskViewModel()
                    activityGetTaskViewModel = activity.getTaskViewModel();
                }
                LiveData<Spanned> activityTaskViewModelMemoryInfo = null;
                if (activityGetTaskViewModel != null) {
                    // read activity.getTaskViewModel().memoryInfo
                    activityTaskViewModelMemoryInfo = activityGetTaskViewModel.getMemoryInfo();
                }
                // Slot 1 keeps memoryInfo observed so that its changes set 0x2 and rerun only this
                // part.
                updateLiveDataRegistration(1, activityTaskViewModelMemoryInfo);

                if (activityTaskViewModelMemoryInfo != null) {
                    // read activity.getTaskViewModel().memoryInfo.getValue()
                    activityTaskViewModelMemoryInfoGetValue = activityTaskViewModelMemoryInfo.getValue();
                }
        }

        boolean activityTaskViewModelHasTasksGetValueGetTypedBoolean = false;
        // hasTasks is read and registered only in a not-editing pass. While editing, the confirm
        // button is hidden whatever its value is.
        if ((dirtyFlags & 0x400L) != 0L) {
                DownloadViewModel activityGetTaskViewModel = null;
                if (activity != null) {
                    // read activity.getTaskViewModel()
                    activityGetTaskViewModel = activity.getTaskViewModel();
                }
                LiveData<Boolean> activityTaskViewModelHasTasks = null;
                if (activityGetTaskViewModel != null) {
                    // read activity.getTaskViewModel().hasTasks
                    activityTaskViewModelHasTasks = activityGetTaskViewModel.getHasTasks();
                }
                updateLiveDataRegistration(0, activityTaskViewModelHasTasks);

                // read ViewDataBinding.safeUnbox(activity.getTaskViewModel().hasTasks.getValue())
                activityTaskViewModelHasTasksGetValueGetTypedBoolean = ViewDataBinding.safeUnbox(activityTaskViewModelHasTasks != null ? activityTaskViewModelHasTasks.getValue() : null);
        }

        // The flag stays true only when 0x100 is set and the count is above zero. For example, a
        // count of 3 keeps it true, and a count of 0 or null clears it.
        if ((dirtyFlags & 0x100L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.selectedCount;
                }
                // Registers slot 3 again because the 0x58 block is skipped when only editing
                // changed, and the count must still be observed.
                updateLiveDataRegistration(3, viewModelSelectedCount);

                // read ViewDataBinding.safeUnbox(viewModel.selectedCount.getValue()) > 0
                if (ViewDataBinding.safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : viewModelSelectedCountGetValue) <= 0) {
                    selectedCountVisible = false;
                }
        }
        else {
                selectedCountVisible = false;
        }

        // the title shows only while not editing and something is selected
        long titleVisibilityFlags = dirtyFlags & 0x5cL;
        if (titleVisibilityFlags == 0L || !viewModelEditingGetValueNot) {
            selectedCountVisible = false;
        }
        // the confirm button shows only while not editing and there are tasks
        long confirmVisibilityFlags = dirtyFlags & 0x75L;
        if (confirmVisibilityFlags == 0L || !viewModelEditingGetValueNot) {
            activityTaskViewModelHasTasksGetValueGetTypedBoolean = false;
        }

        // 0x40 is set only by invalidateAll, so the listeners are attached on a full invalidate.
        // rootLayout gets a null callback.
        if ((dirtyFlags & 0x40L) != 0L) {
                BindingAdapters.setOnClick(this.closeButton, 0, closeCallback);
                BindingAdapters.setOnClick(this.rootLayout, 0, null);
                BindingAdapters.setOnClick(this.cancelButton, 0, cancelCallback);
                BindingAdapters.setOnClick(this.confirmButton, 0, confirmCallback);
        }
        // Visibility is written whenever its inputs are dirty, so a title that was shown is hidden
        // again once editing starts.
        if (titleVisibilityFlags != 0L) {
                BindingAdapters.setVisible(this.titleText, selectedCountVisible);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
                TextViewBindingAdapter.setText(this.titleText, viewModelSelectedCountGetValueString);
        }
        // Tabs take the inverse of editing and the cancel button and hint take editing itself, so
        // the two groups swap each time editing flips.
        if ((dirtyFlags & 0x54L) != 0L) {
                BindingAdapters.setVisible(this.tabLayout, viewModelEditingGetValueNotUnboxed);
                BindingAdapters.setVisible(this.cancelButton, viewModelEditingGetValue);
                BindingAdapters.setVisible(this.hintText, viewModelEditingGetValue);
        }
        if (confirmVisibilityFlags != 0L) {
                BindingAdapters.setVisible(this.confirmButton, activityTaskViewModelHasTasksGetValueGetTypedBoolean);
        }
        if (memoryInfoFlags != 0L) {
                TextViewBindingAdapter.setText(this.contentText, activityTaskViewModelMemoryInfoGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // Confirm (2) and cancel (3) set editing through activity.getViewModel() cast to
        // DownloadManageViewModel, not through the binding's viewModel, so they need the activity
        // variable set. The new editing value returns through slot 2 and rebinds the visibilities.
        switch(sourceId) {
            case 2: {
                BaseBindingActivity activity = this.activity;
                if (activity != null) {
                    // viewModel.editing.setValue(true)
                    ((DownloadManageViewModel) activity.getViewModel()).editing.setValue(Boolean.TRUE);
                }
                break;
            }
            case 1: {
                // Close works through the activity variable alone; with no activity set, the click
                // does nothing.
                Activity activity = this.activity;
                if (activity != null) {
                    // activity.finish()
                    activity.finish();
                }
                break;
            }
            case 3: {
                BaseBindingActivity activity = this.activity;
                if (activity != null) {
                    // viewModel.editing.setValue(false)
                    ((DownloadManageViewModel) activity.getViewModel()).editing.setValue(Boolean.FALSE);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.getTaskViewModel().hasTasks
        flag 1 (0x2L): activity.getTaskViewModel().memoryInfo
        flag 2 (0x4L): viewModel.editing
        flag 3 (0x8L): viewModel.selectedCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.editing.getValue() is false (title visibility)
        flag 8 (0x100L): !viewModel.editing.getValue() is true (title visibility)
        flag 9 (0x200L): !viewModel.editing.getValue() is false (confirm visibility)
        flag 10 (0x400L): !viewModel.editing.getValue() is true (confirm visibility)
    flag mapping end*/
}

/*
 * Binds the cast screen: a device list, four view groups whose visibility follows an integer
 * state, and two click targets tied to a CastActivity. Setters and LiveData observers only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views that each set bit affects. The device list comes from the shared
 * CastDeviceManager.INSTANCE rather than from a setter, and clicks reach onItemClick, which acts
 * on whatever activity is held at click time.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.home.adapter.CastDeviceAdapter;
import com.b.generated.callback.ClickCallback;
import com.app.ui.video.CastActivity;
import com.app.utils.cast.CastDeviceManager;

import java.util.List;

public final class CastControlBinding extends ActivityCastBinding implements ClickCallback.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views that have an id but no binding expression get slots 8 to 16 of the 17-slot array that
    // mapBindings fills; slots 0 to 7 hold the tagged views handed to the parent.
    sViewsWithIds.put(R.id.clTitle, 8);
    sViewsWithIds.put(R.id.imageView17, 9);
    sViewsWithIds.put(R.id.progressBar, 10);
    sViewsWithIds.put(R.id.tvSearch, 11);
    sViewsWithIds.put(R.id.tvNoDevice, 12);
    sViewsWithIds.put(R.id.tvSelectDevice, 13);
    sViewsWithIds.put(R.id.textView29, 14);
    sViewsWithIds.put(R.id.textView25, 15);
    sViewsWithIds.put(R.id.textView26, 16);
  }

  @NonNull
  public final ImageView mboundView1;

  @Nullable
  public final ClickCallback refreshCallback;

  /**
   * Bits are 0x1 device list changed, 0x2 selected count, 0x4 activity, 0x8 adapter and 0x10 full
   * rebind; the constructor's invalidateAll replaces the initial -1.
   */
  public long mDirtyFlags = -1L;

  @Nullable
  public final ClickCallback closeCallback;

  public CastControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private CastControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, (Group) bindings[4], (Group) bindings[3], (Group) bindings[5],
        (Group) bindings[6], (ImageView) bindings[2], (RecyclerView) bindings[7]);
    this.groupPlay.setTag(null);
    this.groupSearch.setTag(null);
    this.groupControl.setTag(null);
    this.groupVideo.setTag(null);
    this.imageCover.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = ((ImageView) bindings[1]);
    this.mboundView1.setTag(null);
    this.recyclerList.setTag(null);
    setRootTag(root);
    // listeners
    this.refreshCallback = new ClickCallback(this, 2);
    this.closeCallback = new ClickCallback(this, 1);
    // Runs after the callbacks exist because the first full bind hands them to the click adapters.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x10 alone hits every mask in executeBindings.
        mDirtyFlags = 0x10L;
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
    // 16 is the activity, 34 the selected-count LiveData and 2 the adapter; any other id returns
    // false.
    if (16 == variableId) {
        this.mActivity = (CastActivity) variable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    else if (34 == variableId) {
        MutableLiveData selectedCount = (MutableLiveData) variable;
        // Moves the slot 1 observer from any earlier LiveData to this one, so later value changes
        // reach onChangeSelectedCount.
        updateLiveDataRegistration(1, selectedCount);
        this.mSelectedCount = selectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    else if (2 == variableId) {
        this.mAdapter = (CastDeviceAdapter) variable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeDevices((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeSelectedCount((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDevices(MutableLiveData devices, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks the views dirty; returning true asks for
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedCount(MutableLiveData selectedCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reads and clears the flags under the lock, so changes that arrive while views update set
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    LiveData selectedCount = this.mSelectedCount;
    CastDeviceAdapter adapter = this.mAdapter;
    List devices;
    // 0x19 covers a device list change, a new adapter and a full rebind; the device LiveData is
    // registered again each time, so slot 0 follows whatever instance the manager returns now.
    if ((dirtyFlags & 0x19L) != 0L) {
        CastDeviceManager castDeviceManager = CastDeviceManager.INSTANCE;
        LiveData deviceLiveData = CastDeviceManager.INSTANCE.getDevices();
        updateLiveDataRegistration(0, deviceLiveData);
        if (deviceLiveData != null) {
            devices = (List) deviceLiveData.getValue();
        } else {
            devices = null;
        }
    } else {
        devices = null;
    }
    boolean stateZeroOrOne = true;
    long stateDirty = dirtyFlags & 0x12L;
    boolean stateOne;
    boolean stateTwo;
    boolean stateZero;
    if (stateDirty != 0L) {
        // A null LiveData or value unboxes to 0. For example, 1 shows groupPlay and groupControl,
        // 0 shows groupSearch and groupControl, 2 shows only groupVideo, and any other value hides
        // all four.
        int state = ViewDataBinding.safeUnbox(selectedCount != null ? (Integer) selectedCount.getValue() : null);
        stateOne = state == 1;
        stateTwo = state == 2;
        stateZero = state == 0;
        if (stateDirty != 0L) {
            dirtyFlags |= stateZero ? 0x40L : 0x20L;
        }
    } else {
        stateZero = false;
        stateOne = false;
        stateTwo = false;
    }
    long visibilityDirty = 0x12L & dirtyFlags;
    if (visibilityDirty != 0L) {
        // groupControl stays true for state 0 and otherwise takes stateOne, so it is visible for
        // states 0 and 1.
        if (!stateZero) {
            stateZeroOrOne = stateOne;
        }
    } else {
        stateZeroOrOne = false;
    }
    if (visibilityDirty != 0L) {
        com.norvonor.util.BindingAdapters.setVisible(this.groupPlay, stateOne);
        com.norvonor.util.BindingAdapters.setVisible(this.groupSearch, stateZero);
        com.norvonor.util.BindingAdapters.setVisible(this.groupControl, stateZeroOrOne);
        com.norvonor.util.BindingAdapters.setVisible(this.groupVideo, stateTwo);
    }
    if ((dirtyFlags & 0x10L) != 0L) {
        // Listeners are attached only on a full rebind because the callbacks are final; the cover
        // image gets 2000 and the close view 0 as the second argument.
        com.norvonor.util.BindingAdapters.setOnClick(this.imageCover, 2000, refreshCallback);
        com.norvonor.util.BindingAdapters.setOnClick(this.mboundView1, 0, closeCallback);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
        // devices is null when the manager's LiveData or its value is null, and the adapter
        // receives that null.
        com.norvonor.util.BindingAdapters.bindAdapter(this.recyclerList, adapter, devices);
    }
  }

  @Override
  public final void onItemClick(int flag) {
    switch(flag) {
      case 2: {
        // The activity is read at click time, so a later setVariable applies without a rebind;
        // with no activity set, the click does nothing.
        final CastActivity castActivity = this.mActivity;
        boolean castActivityJavaLangObjectNull = false;
        castActivityJavaLangObjectNull = (castActivity) == (null);
        if (!castActivityJavaLangObjectNull) {
          castActivity.refreshDevice();
        }
        break;
      }
      case 1: {
        final CastActivity castActivity = this.mActivity;
        boolean castActivityJavaLangObjectNull = false;
        castActivityJavaLangObjectNull = (castActivity) == (null);
        if (!castActivityJavaLangObjectNull) {
          castActivity.finish();
        }
        break;
      }
    }
  }
}

/*
 * Binds the list screen's layout. It maps eight views by index and keeps a bit set of pending
 * changes, and executeBindings applies only the sections whose bits are set. setVariable records
 * the view model (bit 0x2), the layout manager (0x4) or the fragment (0x8) and asks for a rebind.
 * onFieldChange sets 0x1 when the observed VIP live data changes, and invalidateAll sets 0x10,
 * which installs padding and click handlers. Clicks reach onCallback through BackCallback with ids
 * 1 to 3.
 */
package com.app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ads.R
import com.a.generated.callback.BackCallback
import com.app.ui.ASearchActivity
import com.app.ui.HomeFragment
import com.movie.viewmodel.HomeViewModel
import com.norvonor.util.BindingAdapters
import com.norvonor.util.OnLongClickDelegate
import com.common.GlobalViewModel
import com.google.android.gms.ads.AdView
import java.util.Objects

public class ListFragmentBinding : ListBaseBinding, BackCallback.BackHandler {
  /**
   * Reads mFragment when the click arrives, so setting a new fragment later needs no rebind of the
   * listeners. Id 3 starts the search screen for a result with request code 1 through the
   * fragment's hostActivity; nothing happens when the fragment or its activity is null.
   */
  public override fun onCallback(callbackId: Int) {
    val localFragmentVar = mFragment
    when(callbackId) {
      // callbacks 1 and 2 only require the fragment to be present
      1 -> if (localFragmentVar != null) Objects.requireNonNull(localFragmentVar)
      2 -> if (localFragmentVar != null) Objects.requireNonNull(localFragmentVar)
      3 -> {
        // open the search screen from the hosting activity
        val activity = localFragmentVar?.hostActivity
        if (activity != null) {
          activity.startActivityForResult(Intent(activity, ASearchActivity::class.java), 1)
        }
      }
    }
  }

  /**
   * mapBindings walks the root and fills an array of eight views, which this constructor hands to
   * the private one to unpack.
   */
  public constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View
  ) : this(_bindingComponent, _root,
      ViewDataBinding.mapBindings(_bindingComponent, _root, 8, null, sViewsWithIds))

  private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<out Any?>
  ) : super(_bindingComponent, _root, bindings[6] as AdView, bindings[1] as ConstraintLayout,
      bindings[2] as ImageView, bindings[5] as RecyclerView, bindings[7] as SwipeRefreshLayout,
      bindings[3] as TextView) {
    this.adView.tag = null
    this.rootLayout.tag = null
    this.imageView.tag = null
    (bindings[0] as ConstraintLayout).tag = null
    this.searchIv = bindings[4] as ImageView
    this.searchIv.tag = null
    this.recyclerView.tag = null
    this.refreshLayout.tag = null
    setRootTag(_root)
    // The callbacks exist before invalidateAll, so the first pass, which attaches them under bit
    // 0x10, never sees them null.
    this.callback2 = BackCallback(this, 2)
    this.callback3 = BackCallback(this, 3)
    this.callback1 = BackCallback(this, 1)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long = 0
    // Snapshot and clear the flags under the lock, so a change flagged while bindings run lands in
    // the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val vm = mViewModel
    val vmLayoutManager = mLayoutManager
    // Mask 0x12 matches a new view model (0x2) or a full invalidation (0x10); a null view model
    // yields a null adapter.
    val vmPagingAdapter = if ((dirtyFlags and 0x12L) != 0L && vm != null) vm.pagingAdapter else null
    var vmIsShowCardVipGetValue = false

    // Example: onFieldChange sets 0x1, mask 0x11 matches, vipStatus is read again, and if it is
    // now true the banner is hidden.
    if ((dirtyFlags and 0x11L) != 0L) {
        // read GlobalViewModel.sharedInstance.vipStatus
        val vmIsShowCardVip = GlobalViewModel.sharedInstance.vipStatus
        // Registers the live data as local field 0; its later changes come back through
        // onFieldChange.
        updateLiveDataRegistration(0, vmIsShowCardVip)
        // the banner is visible while the VIP status is not set
        vmIsShowCardVipGetValue = ViewDataBinding.safeUnbox(vmIsShowCardVip?.value).not()
    }
    if ((dirtyFlags and 0x11L) != 0L) {
        BindingAdapters.setVisible(this.adView, vmIsShowCardVipGetValue)
    }
    if ((dirtyFlags and 0x10L) != 0L) {
        BindingAdapters.applySystemBarPadding(this.rootLayout, true, false, true)
        BindingAdapters.setOnClick(this.imageView, 0, this.callback1)
        BindingAdapters.setOnClick(this.searchIv, 0, this.callback3)
        val statusView: View = this.refreshLayout
        statusView.setOnLongClickListener(OnLongClickDelegate(this.callback2))
    }
    // Mask 0x14 matches a new layout manager (0x4) or a full invalidation.
    if ((dirtyFlags and 0x14L) != 0L) {
        this.recyclerView.setLayoutManager(vmLayoutManager)
    }
    if ((dirtyFlags and 0x12L) != 0L) {
        BindingAdapters.setAdapter(this.recyclerView, vmPagingAdapter, null)
    }
  }

  @JvmField
  public var mDirtyFlags: Long = -0x1
  @JvmField
  public val searchIv: ImageView
  @JvmField
  public val callback2: BackCallback?
  @JvmField
  public val callback3: BackCallback?
  @JvmField
  public val callback1: BackCallback?
  public companion object {
      @JvmField
      public val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
          put(R.id.refreshLayout, 7)
      }
    }
   public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

   /**
    * Replaces the flags with 0x10; that bit alone matches the 0x11, 0x12, 0x14 and 0x10 masks, so
    * the next pass reapplies every section.
    */
   public override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Only local field 0 with fieldId 0 sets the VIP bit and reports the change as handled; any
     * other combination returns false.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // local field 0 is the VIP status live data
        obj as MutableLiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Example: setVariable(26, manager) stores the manager, sets bit 0x4 and requests a rebind,
     * after which only the layout-manager section runs. Unknown ids return false without touching
     * the flags.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (40 == variableId) {
            // view model
            mViewModel = variable as HomeViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        }
        else if (26 == variableId) {
            // layout manager
            mLayoutManager = variable as RecyclerView.LayoutManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(26)
            super.requestRebind()
        }
        else if (16 == variableId) {
            // hosting fragment
            mFragment = variable as HomeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
}

/*
 * Binds the genre list screen to GlobalViewModel.sharedInstance and to a layout manager,
 * CategoryFragment and GenreAdapter supplied through setVariable. The shared view model's loading
 * flag, user info and genre list are observed under local ids 0 to 2. Their changes and
 * setVariable calls OR bits into mDirtyFlags, which executeBindings consumes under a lock. Tapping
 * the empty text opens search, and pulling to refresh starts a genre request on the shared view
 * model.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.R
import com.home.adapter.GenreAdapter
import com.b.generated.callback.ClickCallback
import com.b.generated.callback.RefreshCallback
import com.app.ui.home.CategoryFragment
import com.app.ui.search.SearchActivity
import com.movie.viewmodel2.HomeViewModel
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.BindingAdapters
import com.common.GenreRequestBlock
import com.common.GetGenreCoroutine
import com.common.GlobalViewModel
import com.common.bean.GenreBean
import com.google.android.material.tabs.TabLayout

/**
 * Slot 0 is the root, and slot 6, the TabLayout, is found through sViewsWithIds.
 */
class FragmentHomeBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : TabListBinding(
    component, view, os[5] as FrameLayout, os[4] as RecyclerView, os[3] as SwipeRefreshLayout,
    os[6] as TabLayout, os[2] as TextView, os[1] as TextView
), ClickCallback.ClickHandler, RefreshCallback.RefreshHandler {

    /**
     * 0x1, 0x2 and 0x4 mark loading, user info and genres, 0x10 the layout manager, 0x20 the
     * fragment, 0x40 the adapter and 0x80 a full rebind.
     */
    var mDirtyFlags: Long = -1L

    val mCallbackOne: ClickCallback?
    val mCallbackClick: RefreshCallback?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            null,
            sViewsWithIds
        )
    )

    init {
        container.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        swipeRefresh.setTag(null)
        emptyText.setTag(null)
        myWatchList.setTag(null)
        setRootTag(view)
        // listeners
        mCallbackOne = ClickCallback(this, 1)
        mCallbackClick = RefreshCallback(this, 2)
        invalidateAll()
    }

    /**
     * Only callback id 1 exists, so sourceId goes unchecked. mFragment is read at click time, so a
     * click before it is set does nothing.
     */
    override fun onItemClick(sourceId: Int) {
        val fragment = mFragment
        if (fragment != null) {
            SearchActivity.start(fragment.requireContext())
        }
    }

    /**
     * Works only through the shared GlobalViewModel and does nothing when it is null.
     */
    override fun onRefresh2() {
        val global = GlobalViewModel.sharedInstance
        if (global != null) {
            global.launchRequestInViewModel(GetGenreCoroutine(), GenreRequestBlock(global))
        }
    }

    /**
     * Flags are read and cleared under the lock, so changes arriving during this pass mark the
     * next one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val layoutManager = mLayoutManager
        val adapter = mAdapter
        val loadingFlags = dirtyFlags and 0x81L
        var loading = false
        if (loadingFlags != 0L) {
            val loadingData = GlobalViewModel.sharedInstance!!.loading
            updateLiveDataRegistration(0, loadingData)
            loading = ViewDataBinding.safeUnbox(loadingData?.value)
        }
        val layoutManagerFlags = dirtyFlags and 0x90L
        val userInfoFlags = dirtyFlags and 0x82L
        var notVip = false
        if (userInfoFlags != 0L) {
            val userInfoData = GlobalViewModel.sharedInstance!!.userInfo
            updateLiveDataRegistration(1, userInfoData)
            val userInfo = userInfoData?.value
            // A null user info counts as not VIP, so the container is shown; only isVip true hides
            // it.
            notVip = !(userInfo?.isVip ?: false)
        }
        // 0xc4 also includes the adapter bit 0x40, so a new adapter gets the current genre list at
        // once.
        val genreFlags = dirtyFlags and 0xc4L
        var genreList: List<GenreBean>? = null
        if (genreFlags != 0L) {
            val genreLiveData = GlobalViewModel.sharedInstance!!.genreLiveData
            updateLiveDataRegistration(2, genreLiveData)
            genreList = genreLiveData?.value
        }
        if (userInfoFlags != 0L) {
            BindingAdapters.setVisible(container, notVip)
        }
        if (layoutManagerFlags != 0L) {
            recyclerView.layoutManager = layoutManager
        }
        if (genreFlags != 0L) {
            BindingAdapters.bindList(recyclerView, adapter, genreList)
        }
        // These callbacks never change after init, so they and the insets padding are applied only
        // on a full rebind.
        if ((dirtyFlags and 0x80L) != 0L) {
            BindingAdapters.setOnRefresh(swipeRefresh, mCallbackClick)
            BindingAdapters.setOnClick(emptyText, 0, mCallbackOne)
            BindingAdapters.setInsetsPadding(myWatchList, true, false, true)
        }
        if (loadingFlags != 0L) {
            BindingAdapters.setRefreshing(swipeRefresh, loading)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * 0x80 is in every mask of executeBindings, so it alone refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            else -> return false
        }
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * Id 40 is only cast and unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (40 == variableId) {
            variable as HomeViewModel?
        } else if (26 == variableId) {
            mLayoutManager = variable as RecyclerView.LayoutManager?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(26)
            super.requestRebind()
        } else if (16 == variableId) {
            mFragment = variable as CategoryFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            mAdapter = variable as GenreAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? =
            SparseIntArray().apply {
                put(R.id.tabLayout, 6)
            }
    }
}

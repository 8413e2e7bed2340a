/*
 * Binds the home screen layout to a HomeViewModel, a HomeFragment and a HomeCategoryAdapter, and
 * redraws only the views whose inputs changed. Setting a variable, or a change in one of three
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. The three LiveData
 * values are the fragment's search hint and the view model's tabs and page. executeBindings then
 * takes and clears the mask and updates only the views whose bit groups are set. Four
 * ClickCallback objects send clicks from the avatar, VIP label, search box and reload button to
 * onItemClick, which dispatches on the callback id.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.R
import com.home.adapter.HomeCategoryAdapter
import com.b.generated.callback.ClickCallback
import com.app.ui.home.HomeFragment
import com.app.ui.search.SearchActivity
import com.app.ui.video.FilterActivity
import com.movie.viewmodel2.HomeViewModel
import com.movie.viewmodel2.RequestConfigurer
import com.movie.viewmodel2.TabsFetchCoroutine
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.BindingAdapters
import com.common.bean.GenreBean
import com.common.bean.HomeTabBean
import com.google.android.material.tabs.TabLayout

/**
 * Each slot filled by mapBindings is cast to the view type the base class expects; slots 5, 6 and
 * 8 are taken up in init, and slots 9 and 10 are filled through sViewsWithIds.
 */
class HomeFragmentBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MainActivityBinding(
    component, view,
    bindings[1] as ConstraintLayout?,
    bindings[0] as DrawerLayout?,
    bindings[4] as ImageView?,
    bindings[9] as TabLayout?,
    bindings[7] as TextView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?,
    bindings[10] as ViewPager?
), ClickCallback.ClickHandler {
    /**
     * One bit per input: 0x1 search hint, 0x2 tabs and 0x4 page LiveData values, 0x8 viewModel,
     * 0x10 fragment, 0x20 adapter, 0x40 full rebind. It starts with every bit set until
     * invalidateAll in init narrows it to 0x40.
     */
    var mDirtyFlags: Long = -1
    val loadingBar: ProgressBar
    val reloadButton: Button
    val recyclerView: RecyclerView
    val filterClickCallback: ClickCallback
    val reloadClickCallback: ClickCallback
    val drawerClickCallback: ClickCallback
    val searchClickCallback: ClickCallback

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 11, null, sViewsWithIds)
    )

    init {
        // Each mapped view has its tag cleared once it is stored, and setRootTag below ties the
        // root view to this binding.
        this.clTitle.tag = null
        this.drawerLayout.tag = null
        this.ivAvatar.tag = null
        this.loadingBar = bindings[5] as ProgressBar
        this.loadingBar.tag = null
        this.reloadButton = bindings[6] as Button
        this.reloadButton.tag = null
        this.recyclerView = bindings[8] as RecyclerView
        this.recyclerView.tag = null
        this.tvName.tag = null
        this.tvVip.tag = null
        this.tvSearch.tag = null
        setRootTag(view)
        // The second argument is the id onItemClick switches on: 1 search, 2 filter, 3 drawer, 4
        // reload.
        filterClickCallback = ClickCallback(this, 2)
        reloadClickCallback = ClickCallback(this, 4)
        drawerClickCallback = ClickCallback(this, 3)
        searchClickCallback = ClickCallback(this, 1)
        // Schedules a first full pass, so every view is set even before any variable arrives.
        invalidateAll()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Copying and zeroing the mask under the lock means a change arriving during the pass sets
        // a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val homeViewModel = this.viewModel
        val homeFragment = this.fragment
        val adapter = this.adapter
        var page: LiveData<Int>? = null
        var homeViewModelGetTabs: LiveData<List<HomeTabBean>>? = null
        var tabsValue: List<HomeTabBean>? = null
        var homeFragmentSearchHintValue: String? = null
        var pageValue: Int? = null
        var isError = false
        var isEmpty = false
        var homeFragmentSearchHint: LiveData<String>? = null
        // 0x6a covers adapter, viewModel, the tabs value or a full rebind. Registering under local
        // id 1 makes a tab list change call onFieldChange(1, …), which sets 0x2 and re-enters this
        // branch on the next pass.
        if (dirtyFlags and 0x6aL != 0L) {
            homeViewModelGetTabs = homeViewModel?.tabs

            updateLiveDataRegistration(1, homeViewModelGetTabs)

            tabsValue = homeViewModelGetTabs?.value
        }
        // 0x4c covers viewModel, the page value or a full rebind. Example: only the page LiveData
        // changes, to 2, so the mask is 0x4. Since 0x4 and 0x4c is nonzero, visibility is
        // recomputed with isEmpty true and isError false. Since 0x4 and 0x6a is zero, the list is
        // left alone.
        if (dirtyFlags and 0x4cL != 0L) {
            page = homeViewModel?.page

            updateLiveDataRegistration(2, page)

            // 1 shows the loading bar, 2 shows the reload button
            pageValue = page?.value
            // A null page, or any value other than 1 or 2, leaves both flags false.
            isEmpty = pageValue == 2
            isError = pageValue == 1
        }
        // 0x51 covers fragment, the search hint value or a full rebind; registering under local id
        // 0 maps hint changes to bit 0x1.
        if (dirtyFlags and 0x51L != 0L) {
            homeFragmentSearchHint = homeFragment?.searchHint

            updateLiveDataRegistration(0, homeFragmentSearchHint)

            homeFragmentSearchHintValue = homeFragmentSearchHint?.value
        }
        // Click listeners and window-inset handling use no variable, so they are set only on a
        // full rebind.
        if (dirtyFlags and 0x40L != 0L) {
            BindingAdapters.applyWindowInsets(this.clTitle, true, false, true)
            BindingAdapters.setOnClickListener(this.ivAvatar, 0, drawerClickCallback)
            BindingAdapters.setOnClickListener(this.reloadButton, 0, reloadClickCallback)
            BindingAdapters.applyWindowInsets(this.tvName, false, true, false)
            BindingAdapters.setOnClickListener(this.tvVip, 0, filterClickCallback)
            BindingAdapters.setOnClickListener(this.tvSearch, 0, searchClickCallback)
        }
        if (dirtyFlags and 0x4cL != 0L) {
            BindingAdapters.setVisibleState(this.loadingBar, isError)
            BindingAdapters.setVisibleState(this.reloadButton, isEmpty)
        }
        if (dirtyFlags and 0x6aL != 0L) {
            // Runs when only the adapter changes as well, so a newly set adapter receives the
            // current tab list.
            BindingAdapters.bindAdapterAndData(this.recyclerView, adapter, tabsValue)
        }
        if (dirtyFlags and 0x51L != 0L) {
            TextViewBindingAdapter.setText(this.tvSearch, homeFragmentSearchHintValue)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than ORing into it; the 0x40 bit alone satisfies every
            // branch in executeBindings.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Only this binding's own flags count, since this layout contains no included
            // bindings.
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for any id other than 40, 16 or 9, telling the caller the variable does not
     * belong to this layout. Each branch marks its bit before requestRebind, so the scheduled pass
     * sees it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (40 == variableId) {
            this.viewModel = variable as HomeViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (16 == variableId) {
            this.fragment = variable as HomeFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else if (9 == variableId) {
            this.adapter = variable as HomeCategoryAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(9)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local ids match the updateLiveDataRegistration calls: 0 hint, 1 tabs, 2 page. Only fieldId 0
     * marks a bit; any other fieldId or local id returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as MutableLiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Every branch returns without acting when the variable it needs has not been set.
     */
    override fun onItemClick(id: Int) {
        when (id) {
            2 -> {
                val homeFragment = this.fragment
                if (homeFragment != null) {
                    val context = homeFragment.requireContext()
                    val homeTab = homeFragment.currentTab
                    FilterActivity.start(
                        context,
                        if (homeTab != null) {
                            // When the fragment has no current tab, the filter screen is started
                            // with null instead of a GenreBean.
                            GenreBean(homeTab.genreId, homeTab.title, type = homeTab.getMovieType())
                        } else null
                    )
                    return
                }
                return
            }
            4 -> {
                val homeViewModel = this.viewModel
                if (homeViewModel != null) {
                    // Starts a new TabsFetchCoroutine on the view model, configured by a
                    // RequestConfigurer built from the same model.
                    homeViewModel.launchRequestInViewModel(TabsFetchCoroutine(), RequestConfigurer(homeViewModel))
                    return
                }
                return
            }
            3 -> {
                // The drawer is opened from the END side through the fragment's own binding, not
                // through this binding's drawerLayout field.
                val homeFragment = this.fragment
                if (homeFragment != null) {
                    (homeFragment.binding as MainActivityBinding?)?.drawerLayout?.openDrawer(GravityCompat.END)
                    return
                }
                return
            }
            1 -> {
                val homeFragment = this.fragment
                if (homeFragment != null) {
                    val context = homeFragment.requireContext()
                    // The default hint is not passed on; a stored one shows as the search hint
                    SearchActivity.start(
                        context,
                        hintSearch = if (homeFragment.searchHint.value == homeFragment.hintText) null
                        else homeFragment.searchHint.value
                    )
                    return
                }
                return
            }
            else -> return
        }
    }

    companion object {
        /**
         * Views that have ids but no expressions: mapBindings stores tabLayout in slot 9 and
         * viewPager in slot 10.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tabLayout, 9)
            sViewsWithIds.put(R.id.viewPager, 10)
        }
    }
}

/*
 * Binds a home list screen's views to a HomeListFragment held as homeViewModel, plus an optional
 * layout manager and HomeMultiTypeAdapter. Each bound variable and each of six LiveData fields
 * owns one bit in dirtyFlags. setVariable and onFieldChange set bits and request a rebind, and
 * executeBindings takes and clears the bits, rereads only the matching LiveData and pushes the
 * values to the views. The full-invalidate bit 0x200, set from init, also wires the click
 * callbacks and refresh-layout listeners, and their clicks come back through onItemClick by
 * callback id.
 */
package com.app.databinding2

import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.home.adapter.HomeMultiTypeAdapter
import com.b.generated.callback.ClickCallback
import com.b.generated.callback.LoadMoreCallback
import com.b.generated.callback.StateCallback
import com.app.ui.home.HomeListFragment
import com.app.ui.video.DetailActivity
import com.norvonor.util.BindingAdapters
import com.common.bean.MovieBean
import com.common.PreferenceStore
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The primary constructor takes the view array from mapBindings, and each os index fixes which
 * view fills each HomeBinding slot, so these indices must match the slots read in init.
 */
class HomeFragmentBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
): HomeBinding(component, view, os[7] as Button?, os[5] as androidx.constraintlayout.widget.ConstraintLayout?, os[4] as ImageView?, os[3] as RecyclerView?, os[1] as SmartRefreshLayout?, os[6] as TextView?), ClickCallback.ClickHandler, StateCallback.StateOwner, LoadMoreCallback.LoadMoreOwner {
    /**
     * Bits are 0x1 isLoading, 0x2 noMoreData, 0x4 hotText, 0x8 errorVisible, 0x10 movieList, 0x20
     * refreshing, 0x40 layoutManager, 0x80 homeViewModel, 0x100 adapter and 0x200 full invalidate;
     * every read and write happens under synchronized(this).
     */
    var dirtyFlags = -1L

    /**
     * Each click callback carries the id that onItemClick switches on: 5 opens the detail, 3
     * reloads and 4 clears the history text.
     */
    val openDetailCallback: ClickCallback
val reloadCallback: ClickCallback
val clearHistoryCallback: ClickCallback
/**
 * loadMoreCallback is the StateCallback registered as the refresh listener, and refreshCallback is
 * the LoadMoreCallback registered as the load-more listener.
 */
val loadMoreCallback: StateCallback
val refreshCallback: LoadMoreCallback
/**
 * This view is not a HomeBinding slot; it is taken from os[2] in init and shown only while
 * errorVisible is true.
 */
val retryButton: Button
/**
 * Receives clicks from the three ClickCallback instances by id, and each case reads homeViewModel
 * at click time, so clicks made before a view model is bound do nothing.
 */
override fun onItemClick(callbackId: Int) {
	when(callbackId) {
		3-> {
var vm = homeViewModel
	vm?.refresh(true)
}
		4-> {
var vm = homeViewModel
	if (vm != null) {
	// Clearing hotText fires onChangeHotText, so the next rebind hides rootLayout and icon, and
	// false is stored under is_show_record.
	vm.hotText.setValue(null)
	PreferenceStore.kv.putBoolean("is_show_record",false)
}
}
		5-> {
var vm = homeViewModel
	if (vm != null) {
	val movie= vm.pendingMovie
	// A null pendingMovie ignores the click, and requireContext throws if the fragment is not
	// attached to a context.
	if(movie!=null)DetailActivity.start(vm.requireContext(), movie.id)
}
}
	}
}


    /**
     * mapBindings walks the view tree and returns the 8 views in the slots read by the primary
     * constructor and init.
     */
    constructor(component: DataBindingComponent?, view: View): this(component, view,
            ViewDataBinding.mapBindings(component, view, 8,
            null, null))

init {
        // Binding tags are cleared once mapBindings has found the views, and setRootTag then ties
        // the root view to this binding.
        this.refreshButton.setTag(null)
        this.rootLayout.setTag(null)
        this.icon.setTag(null)
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.retryButton = (os[2] as Button?)!!.apply {
            setTag(null)
        }
        this.list.setTag(null)
        this.refreshLayout.setTag(null)
        this.titleText.setTag(null)
        setRootTag(view)
        // The callbacks are created before invalidateAll so that the first executeBindings pass
        // has them to attach.
        this.openDetailCallback = ClickCallback(this, 5)
        this.reloadCallback = ClickCallback(this, 3)
        this.clearHistoryCallback = ClickCallback(this, 4)
        this.loadMoreCallback = StateCallback(this)
        this.refreshCallback = LoadMoreCallback(this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean
    {
        synchronized(this)
        {
            return dirtyFlags != 0L
        }
    }


    /**
     * Assigns instead of ORing because 0x200 is in every mask tested by executeBindings, so one
     * pass refreshes every view anyway.
     */
    override fun invalidateAll() {
        synchronized(this)
        {
        dirtyFlags = 0x200L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
     * isLoading up to 5 refreshing), and an unknown slot returns false and triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId)
        {
            0
            ->{ return onChangeIsLoading(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            1
            ->{ return onChangeNoMoreData(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            2
            ->{ return onChangeHotText(`object` as MutableLiveData<Spanned>?, fieldId)
            }
            3
            ->{ return onChangeHomeViewModelErrorVisible(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            4
            ->{ return onChangeMovieList(`object` as MutableLiveData<List<MovieBean>>?, fieldId)
            }
            5
            ->{ return onChangeHomeViewModelRefreshing(`object` as MutableLiveData<Boolean>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeIsLoading(homeViewModelIsLoading: MutableLiveData<Boolean>?, fieldId: Int): Boolean
    {
        // Only fieldId 0 marks the bit, and returning true tells the caller a rebind is needed;
        // the five handlers below follow the same pattern with their own bits.
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeNoMoreData(homeViewModelNoMoreData: MutableLiveData<Boolean>?, fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeHotText(homeViewModelHotText: MutableLiveData<Spanned>?, fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeHomeViewModelErrorVisible(homeViewModelErrorVisible: MutableLiveData<Boolean>?, fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeMovieList(homeViewModelMovieList: MutableLiveData<List<MovieBean>>?, fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    private fun onChangeHomeViewModelRefreshing(homeViewModelRefreshing: MutableLiveData<Boolean>?, fieldId: Int): Boolean
    {
        if (fieldId == 0)
        {
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Each recognised id stores the value, sets its bit, notifies listeners of that property id
     * and requests a rebind, while any other id returns false and changes nothing. For example,
     * the view model ORs in 0x80, which every LiveData mask includes, so all six fields are
     * reread, but layoutManager (0x240) and the click wiring (0x200) are not touched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean
    {
        var variableSet = true
        if (26 == variableId)
        {
            this.layoutManager = variable as RecyclerView.LayoutManager?
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(26)
            super.requestRebind()
        }
        else if (16 == variableId)
        {
            this.homeViewModel = variable as HomeListFragment?
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x80L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        }
        else if (2 == variableId)
        {
            this.adapter = variable as HomeMultiTypeAdapter?
            synchronized(this)
            {
                dirtyFlags = dirtyFlags or 0x100L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        else
        {
            variableSet = false
        }
            return variableSet
    }

    override fun executeBindings() {
        var isLoadingValue = false
        var movieListValue: List<MovieBean>? = null
        var homeViewModelErrorVisibleValue = false
        var hotTextValue: Spanned? = null
        var homeViewModelRefreshingValue = false
        var hasMorevar = false
        var dirtyFlagsLocal = 0L
        // Taking and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        var layoutManager      =this.layoutManager
        var homeViewModel:HomeListFragment? = this.homeViewModel
        var adapter = this.adapter
        // 0x3bf is every bit except 0x40, so a change to layoutManager alone skips all LiveData
        // reads.
        if(dirtyFlagsLocal and 0x3bfL != 0L)
        {
            if(dirtyFlagsLocal and 0x281L != 0L)
            {
                // read homeViewModel.isLoading
                val isLoading = homeViewModel?.isLoading
                // Re-registering moves the observer onto the current view model's LiveData, or
                // drops it when the model or field is null, and safeUnbox turns a null Boolean
                // into false.
                updateLiveDataRegistration(0, isLoading)
                isLoadingValue = ViewDataBinding.safeUnbox(isLoading?.getValue())
            }
            if (dirtyFlagsLocal and 0x282L != 0L)
            {
                // read homeViewModel.noMoreData
                val noMoreData = homeViewModel?.noMoreData
                updateLiveDataRegistration(1, noMoreData)
                hasMorevar = ViewDataBinding.safeUnbox(noMoreData?.getValue())
            }
            if ((dirtyFlagsLocal) and 0x284L != 0L)
            {
                // read homeViewModel.hotText
                val hotText = homeViewModel?.hotText
                updateLiveDataRegistration(2, hotText)
                hotTextValue = hotText?.getValue()
            }
            if (dirtyFlagsLocal and 0x288L != 0L)
            {
                // read homeViewModel.errorVisible
                val errorVisible = homeViewModel?.errorVisible
                updateLiveDataRegistration(3, errorVisible)
                homeViewModelErrorVisibleValue = ViewDataBinding.safeUnbox(errorVisible?.getValue())
            }
            // 0x390 includes the adapter bit 0x100, so a new adapter rereads movieList even when
            // the list has not changed.
            if (((dirtyFlagsLocal and 0x390L) != 0L))
            {
                // read homeViewModel.movieList
                val movieList = homeViewModel?.movieList
                updateLiveDataRegistration(4, movieList)
                movieListValue = movieList?.getValue()
            }
            if (dirtyFlagsLocal and 0x2a0L != 0L)
            {
                // read homeViewModel.isRefreshing
                val isRefreshing = homeViewModel?.refreshing
                updateLiveDataRegistration(5, isRefreshing)
                homeViewModelRefreshingValue = ViewDataBinding.safeUnbox(isRefreshing?.getValue())
            }
        }
        // Listeners are wired only on a full invalidate, so this runs once after init unless
        // invalidateAll is called again.
        if ((dirtyFlagsLocal and 0x200L) != 0L)
        {
            BindingAdapters.setOnClick(this.refreshButton, 0, this.openDetailCallback)
            BindingAdapters.setOnClick(this.icon, 0, this.clearHistoryCallback)
            BindingAdapters.setOnClick(retryButton, 0, this.reloadCallback)
            this.refreshLayout.setOnLoadMoreListener(this.refreshCallback)
            this.refreshLayout.setOnRefreshListener(loadMoreCallback)
        }


        if ((dirtyFlagsLocal and 0x284L) != 0L)
        {
            // For example, when hotText is cleared by the click with id 4, dirty is 0x4, so only
            // the hotText read and this block run, which hides rootLayout and icon and sets null
            // text.
            BindingAdapters.isVisible(rootLayout, hotTextValue!=null)
            BindingAdapters.isVisible(icon, hotTextValue!=null)
            TextViewBindingAdapter.setText(this.titleText, hotTextValue)
        }


        if ((dirtyFlagsLocal and 0x288L)!=0L)
        {
            BindingAdapters.isVisible(retryButton, homeViewModelErrorVisibleValue)

        }

        // The layout manager is applied on a full pass or after setVariable sets 0x40, and null is
        // passed through unchanged.
        if (dirtyFlagsLocal and 0x240L!=0L)
        {
            this.list.setLayoutManager(layoutManager)
        }

        if (dirtyFlagsLocal and 0x390L!=0L)
        {
            // Runs for a new list, adapter or view model, and a null list or adapter is handed to
            // bindList as it is.
            BindingAdapters.bindList(this.list, adapter, movieListValue)
        }

        if (dirtyFlagsLocal and 0x282L!=0L)
        {
            // Only a true noMoreData reaches the layout, so a false value leaves the load-more
            // state unchanged.
            if (hasMorevar)
            {
                refreshLayout.finishLoadMore(hasMorevar)
            }
        }
        if (dirtyFlagsLocal and 0x281L!=0L)
        {
            // A finished load (isLoading false) closes the load-more footer.
            if (!isLoadingValue) refreshLayout.finishLoadMore()
        }
        if (dirtyFlagsLocal and 0x2a0L!=0L)
        {
            // the refresh adapter runs with animation-only refreshing by default
            val animationOnly: Boolean? = true
            // A true refreshing value starts the refresh animation on the layout, and false ends
            // any refresh in progress.
            if(homeViewModelRefreshingValue)
            {
                if (animationOnly == true)
                    refreshLayout.autoRefreshAnimationOnly()
                else
                    refreshLayout.autoRefresh()
            }
            else
            {
                refreshLayout.finishRefresh()
            }
        }
    }
}

/*
 * Binds the search screen, where three variables (searchViewModel, layoutManager, activity) and
 * four observed LiveData values drive visibility, text, an arrow icon, adapters and touch
 * listeners across eleven mapped views. Each setter or LiveData change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots those bits and recomputes only the values
 * whose masks intersect them. LiveData slots 0 to 3 are loadingMore, historyList, userInfo and
 * isEmpty, and onFieldChange turns a change in slot n into dirty bit 1 shl n. Two ClickCallback
 * ids route clicks from clearImage and headerLayout into onItemClick.
 */
package com.app.databinding2

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ui.search.SearchActivity
import com.norvonor.util.BindingAdapters
import com.app.adapter.search.SearchHistoryAdapter
import com.app.adapter.search.SearchHotAdapter
import com.b.generated.callback.ClickCallback
import com.common.GlobalViewModel
import com.common.R.drawable
import com.common.ad.adview.BannerAdView
import com.common.database.AppDatabase
import com.movie.viewmodel2.SearchViewModel
import com.norvonor.util.KeyboardHelper

class IncludeSearchHotBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    SearchActivityBinding(bindingComponent,
        root,
        bindings[4] as ConstraintLayout,
        bindings[1] as ConstraintLayout,
        bindings[0] as ConstraintLayout,
        bindings[6] as ImageView,
        bindings[2] as ImageView,
        bindings[3] as RecyclerView,
        bindings[7] as RecyclerView,
        bindings[5] as TextView
    ),
    ClickCallback.ClickHandler {

    private val bannerAdView: BannerAdView
    private val callback1: ClickCallback
    private val callback2: ClickCallback

    // dirty flag bits: 0x1 loadingMore, 0x2 historyList, 0x4 userInfo, 0x8 isEmpty,
    // 0x10 searchViewModel, 0x20 layoutManager, 0x40 activity, 0x80 all
    private var mDirtyFlags: Long = -1
    /**
     * 128 is the 0x80 bit, which every input mask in executeBindings includes, so this pass
     * recomputes and reapplies every value.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // binding variable ids: 40 searchViewModel, 17 layoutManager, 16 activity
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (40 == variableId) {
            setSearchViewModel(variable as SearchViewModel?)
        } else if (17 == variableId) {
            setLayoutManager(variable as RecyclerView.LayoutManager?)
        } else if (16 == variableId) {
            setActivity(variable as SearchActivity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Each setter stores the value, marks its bit, notifies observers of the property id and
     * schedules a rebind.
     */
    override fun setSearchViewModel(searchViewModel: SearchViewModel?) {
        this.searchViewModel = searchViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    /**
     * 0x20 is read only by the 0xa0 mask, which reapplies the layout manager to hotList.
     */
    override fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * 0x40 appears in no mask that executeBindings checks, so setting the activity redraws
     * nothing; it is read only at click time in onItemClick.
     */
    override fun setActivity(activity: SearchActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(16)
        super.requestRebind()
    }


    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 11,
            null, sViewsWithIds
        )
    )

    /**
     * Slots 8 to 10 are kept here and the rest go to the parent constructor. The callbacks are
     * created before invalidateAll so the first pass can attach them.
     */
    init {
        val textView2 = bindings[9] as TextView
        val textView3 = bindings[10] as TextView
        this.headerLayout.setTag(null)
        this.bodyLayout.setTag(null)
        this.footerLayout.setTag(null)
        this.backImage.setTag(null)
        this.clearImage.setTag(null)

        this.bannerAdView = bindings[8] as BannerAdView
        this.bannerAdView.setTag(null)
        this.hotList.setTag(null)
        this.resultList.setTag(null)
        this.emptyText.setTag(null)
        setRootTag(root)
        // listeners
        callback1 = ClickCallback(this, 1)
        callback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Dispatches by the slot index passed to updateLiveDataRegistration. A true result means a
     * dirty bit was set and a rebind is due. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {

        when (localFieldId) {
            0 -> return onChangeViewModelLoadingMore(`object` as MutableLiveData<*>, fieldId)
            1 -> return onChangeViewModelHistoryList(`object` as MutableLiveData<*>, fieldId)
            2 -> return onChangeViewModelUserInfo(`object` as MutableLiveData<*>, fieldId)
            3 -> return onChangeViewModelIsEmpty(`object` as MutableLiveData<*>, fieldId)
        }
        return false
    }

    /**
     * Id 1, from clearImage, calls clear on the search-history DAO, but only once activity has
     * been set. Id 2, from headerLayout, flips loadingMore.
     */
    override fun onItemClick(id: Int) {
        when (id) {
            1 -> {
                if (activity != null) {
                    AppDatabase.instance.searchHistoryDao().clear()
                }
            }
            2 -> {
                // toggles the expanded state
                searchViewModel?.let {
                    // loadingMore must already hold a non-null value, because the !! throws
                    // otherwise. The new value comes back through slot 0 and redraws the arrow and
                    // label.
                    it.loadingMore.value = !it.loadingMore.value!!
                }
            }
        }
    }

    override fun executeBindings() {
        var expandText: String? =
            null
        var viewModelHistoryList: LiveData<out List<*>?>? = null
        var viewModelHistoryListValue: List<*>? = null
        var layoutManager: RecyclerView.LayoutManager? = null
        var viewModelHistoryListNotNull = false
        var viewModelHotAdapter: SearchHotAdapter? = null
        var viewModelIsEmpty: LiveData<out Boolean?>? = null
        var notVip = false
        var viewModelHistoryAdapter: SearchHistoryAdapter? = null
        var viewModelLoadingMore: LiveData<out Boolean?>? = null
        var viewModelLoadingMoreValue = false
        var viewModelIsEmptyValue = false
        var dirtyFlags: Long = 0
        // The snapshot and clear happen under the lock, so a change made while binding sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        layoutManager = this.layoutManager
        var arrowDrawable: Drawable? = null
        // 0x9b is all (0x80), searchViewModel (0x10), isEmpty (0x8), historyList (0x2) and loadingMore
        // (0x1), which are the bits whose values are read from searchViewModel.
        if (dirtyFlags and 0x9bL != 0L) {

            if (dirtyFlags and 0x91L != 0L) {
                viewModelLoadingMore = searchViewModel?.loadingMore
                // Registering on each pass moves the observer to the current LiveData, so
                // replacing searchViewModel stops observing the old one.
                updateLiveDataRegistration(0, viewModelLoadingMore)
                viewModelLoadingMoreValue =
                    ViewDataBinding.safeUnbox(viewModelLoadingMore?.value)

                if (dirtyFlags and 0x91L != 0L) {
                    if (viewModelLoadingMoreValue)
                        dirtyFlags = dirtyFlags or 0x800L or 0x2000L
                    else
                        dirtyFlags = dirtyFlags or 0x400L or 0x1000L
                }
                // Example: loadingMore true gives the pack_up string and the up arrow. False or
                // null (safeUnbox yields false) gives expand and the down arrow.
                expandText =
                    if (viewModelLoadingMoreValue)
                        emptyText.getResources().getString(R.string.pack_up)
                    else
                        emptyText.getResources().getString(R.string.expand)

                arrowDrawable =
                    if (viewModelLoadingMoreValue)
                        AppCompatResources.getDrawable(
                            backImage.context,
                            drawable.ic_arrow_up
                        )
                    else
                        AppCompatResources.getDrawable(
                            backImage.context,
                            drawable.ic_arrow_bottom
                        )
            }


            if ((dirtyFlags and 0x92L) != 0L) {
                viewModelHistoryList = searchViewModel?.historyList
                viewModelHistoryAdapter = searchViewModel?.historyAdapter
                updateLiveDataRegistration(1, viewModelHistoryList)
                viewModelHistoryListValue = viewModelHistoryList?.value
                viewModelHistoryListNotNull = viewModelHistoryListValue != null
                // 0x200 records a non-null history list, and the not-empty test below requires it.
                if (dirtyFlags and 0x92L != 0L)
                    if (viewModelHistoryListNotNull)
                        dirtyFlags = dirtyFlags or 0x200L
                    else
                        dirtyFlags = dirtyFlags or 0x100L
            }

            // hotAdapter is read directly, not observed, so only a full pass or a new
            // searchViewModel picks up a different adapter.
            if ((dirtyFlags and 0x90L) != 0L)
                if (searchViewModel != null)
                    viewModelHotAdapter = searchViewModel?.hotAdapter

            if (dirtyFlags and 0x98L != 0L) {
                viewModelIsEmpty = searchViewModel?.isEmpty
                updateLiveDataRegistration(3, viewModelIsEmpty)
                // A null isEmpty value unboxes to false.
                viewModelIsEmptyValue =
                    ViewDataBinding.safeUnbox(viewModelIsEmpty?.value)
            }
        }
        // userInfo comes from the shared GlobalViewModel rather than from searchViewModel, so its mask
        // 0x84 leaves out 0x10, and replacing searchViewModel does not reread it.
        if ((dirtyFlags and 0x84L) != 0L) {

            val viewModelUserInfo = GlobalViewModel.sharedInstance.userInfo
            updateLiveDataRegistration(2, viewModelUserInfo)
            notVip =
                !(viewModelUserInfo?.value?.isVip ?: false)
        }
        // The keyboard-hiding listener is built only on the full pass, which is also the only pass
        // that installs it, so the null value never reaches a view.
        val hideKeyboardTouchListener =
            if (dirtyFlags and 0x80L != 0L) KeyboardHelper.hideKeyboardTouchListener else null

        // history is shown only when the list is present and not empty
        var viewModelHistoryListNotEmpty = true
        // Example: historyList changes to three items. Bit 0x2 hits mask 0x92, the list is
        // non-null so 0x200 is set, size 3 is above 0, and bodyLayout becomes visible. An empty or
        // null list leaves the flag false and hides bodyLayout.
        if ((dirtyFlags and 0x200L) == 0L || (viewModelHistoryListValue?.size ?: 0) <= 0) {
            viewModelHistoryListNotEmpty = false
        }
        if ((dirtyFlags and 0x92L) == 0L || !viewModelHistoryListNotNull) {
            viewModelHistoryListNotEmpty = false
        }

        if (dirtyFlags and 0x98L != 0L)
            BindingAdapters.setVisibleState(headerLayout, viewModelIsEmptyValue)
        // Click and touch listeners are attached only on the full pass, and later passes leave
        // them in place.
        if (dirtyFlags and 0x80L != 0L) {

            BindingAdapters.setClickListenerWithInterval(headerLayout, 0, callback2)
            bodyLayout.setOnTouchListener(hideKeyboardTouchListener)
            BindingAdapters.setClickListenerWithInterval(clearImage, 0, callback1)
            hotList.setOnTouchListener(hideKeyboardTouchListener)
            resultList.setOnTouchListener(hideKeyboardTouchListener)
        }
        // The history adapter and its current list are passed together to hotList whenever the
        // list or the view model changes.
        if (dirtyFlags and 0x92L != 0L) {
            BindingAdapters.setVisibleState(bodyLayout, viewModelHistoryListNotEmpty)
            BindingAdapters.bindAdapterAndData(
                hotList,
                viewModelHistoryAdapter,
                viewModelHistoryListValue
            )
        }
        if (dirtyFlags and 0x91L != 0L) {
            backImage.setImageDrawable(arrowDrawable)
            TextViewBindingAdapter.setText(emptyText, expandText)
        }

        // Example: a null userInfo or isVip false gives notVip true, so the banner is shown; a VIP
        // user hides it.
        if (dirtyFlags and 0x84L != 0L) {

            BindingAdapters.setVisibleState(bannerAdView, notVip)
        }
        // 0xa0 is the full-pass bit plus layoutManager, so either a new manager or a full pass
        // reapplies it.
        if (dirtyFlags and 0xa0L != 0L) {

            hotList.setLayoutManager(layoutManager)
        }

        // resultList gets hotAdapter with null data, and only on a full pass or a new view model.
        if (dirtyFlags and 0x90L != 0L) {

            BindingAdapters.bindAdapterAndData(resultList, viewModelHotAdapter, null)
        }
    }

    /**
     * fieldId 0 is the whole-value change reported for a LiveData. It sets 0x1 so the next pass
     * rereads loadingMore; other ids are ignored.
     */
    private fun onChangeViewModelLoadingMore(
        viewModelLoadingMore: MutableLiveData<*>,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }


    /**
     * Same pattern as above, with bit 0x2, which makes the next pass reread the history list and
     * adapter.
     */
    private fun onChangeViewModelHistoryList(
        viewModelHistoryList: MutableLiveData<*>,
        fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Same pattern with bit 0x4, which the 0x84 mask turns into a fresh VIP check.
     */
    private fun onChangeViewModelUserInfo(
        viewModelUserInfo: MutableLiveData<*>, fieldId: Int,
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Same pattern with bit 0x8, which the 0x98 mask turns into a new headerLayout visibility.
     */
    private fun onChangeViewModelIsEmpty(viewModelIsEmpty: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }


    companion object {
        /**
         * Maps view ids to slots 9 and 10 for views that have ids but no bound expressions.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.textView2, 9)
            sViewsWithIds.put(R.id.textView3, 10)
        }
    }
}

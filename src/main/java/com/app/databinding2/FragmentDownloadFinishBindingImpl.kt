/*
 * Binds the finished-downloads screen through a bit set of dirty flags: the view model, the
 * handler fragment and six LiveData slots each set their own bit, and executeBindings pushes only
 * the values those bits cover into the edit bar, the delete button, the select-all label, the
 * no-data view and the RecyclerView. Every read and write of mDirtyFlags is guarded by
 * synchronized(this). Taps come back through two ClickCallbacks into onItemClick, which either
 * toggles selection of every finished task or deletes tasks through the m3u8 task DAO and then
 * leaves edit mode. Bits 0x1 to 0x20 stand for LiveData slots 0 to 5, 0x40 for the view model,
 * 0x100 for the handler and 0x200 for a full refresh, while 0x400 and 0x800 are set only inside
 * executeBindings.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.home.adapter.DownloadAdapter
import com.b.generated.callback.ClickCallback
import com.app.ui.download.DownloadFinishFragment
import com.movie.viewmodel2.DownloadManageViewModel
import com.norvonor.util.BindingAdapters
import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task
import com.common.view.NoDataView

/**
 * Receives the array filled by mapBindings: indices 2 to 6 and 10 go to the base class's view
 * fields, index 1 is the no-data view, index 0 is a ConstraintLayout that only has its tag
 * cleared, and 7 to 9 are views kept in no field.
 */
class FragmentDownloadFinishBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    lVariables: Array<Any?>
) : DownloadListBinding(
    bindingComponent, root,
    lVariables[3] as ConstraintLayout,
    lVariables[5] as LinearLayout,
    lVariables[2] as RecyclerView,
    lVariables[6] as TextView,
    lVariables[4] as TextView,
    lVariables[10] as View
), ClickCallback.ClickHandler {
    /**
     * Starting at -1 sets every bit; init then replaces that with the full-refresh bit 0x200 by
     * calling invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val layNoData: NoDataView
    /**
     * Each callback carries a source id that comes back as onItemClick's argument:
     * selectAllCallback carries 1 and is attached to tvCountLabel, deleteCallback carries 2 and is
     * attached to llDelete.
     */
    val selectAllCallback: ClickCallback
    val deleteCallback: ClickCallback

    /**
     * mapBindings fills an 11-slot array and places the four views listed in sViewsWithIds at
     * slots 7 to 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * Does nothing while no handler fragment is set; id 1 toggles select-all and id 2 deletes.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                if (downloadHandler != null) {
                    // A task becomes selected only when deleteEnabled is exactly false, so a tap
                    // while it is false selects every task, and a tap while it is true or null
                    // deselects them, since null == false is false.
                    downloadHandler!!.downloadViewModel.finishedTasks.value?.forEach { t ->
                        t.selected = viewModel!!.deleteEnabled.value == false
                    }
                    // deleteEnabled must already hold a value here because of the !! unwrap.
                    viewModel!!.deleteEnabled.value =
                        !viewModel!!.deleteEnabled.value!!
                    // The same list object is submitted again after its items were changed in
                    // place, and notifyDataSetChanged then asks every row to redraw its selection
                    // state.
                    downloadHandler!!.downloadViewModel.finishedAdapter.submitList(downloadHandler!!.downloadViewModel.finishedTasks.value)
                    downloadHandler!!.downloadViewModel.finishedAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                if (downloadHandler != null) {
                    val value = viewModel!!.totalCount.value
                    // A count of 0 means nothing is selected, so the tap is ignored; a null count
                    // still goes ahead.
                    if (value == null || value != 0) {
                        val list = downloadHandler!!.downloadViewModel.finishedTasks.value
                        // When the count equals the list size, one deleteCompleted call removes
                        // every finished task. For example, totalCount 3 with 3 tasks takes this
                        // branch, while 1 of 3 goes through the per-task loop. A null count never
                        // equals a size, so it also takes the loop.
                        if (list != null && viewModel!!.totalCount.value == list.size) {
                            AppDatabase.instance.m3u8TaskDao().deleteCompleted()
                        } else if (list != null) {
                            list.forEach { t ->
                                if (t.selected) {
                                    // Series entries are removed per season by videoId and
                                    // seasonIndex; all other entries are removed by videoId alone.
                                    if (t.isTv) {
                                        AppDatabase.instance.m3u8TaskDao()
                                            .deleteCompletedSeason(t.videoId, t.seasonIndex)
                                    } else
                                        AppDatabase.instance.m3u8TaskDao().deleteByVideoId(t.videoId)

                                }
                            }
                        }
                        // Edit mode is left and the count is zeroed even when the list was null
                        // and nothing was deleted. Because totalCount is observed in slot 2, the 0
                        // disables tvDelete on the next binding pass.
                        viewModel!!.editing.value = false
                        viewModel!!.totalCount.value = 0
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both variables are read once, so the whole pass works with the same view model and
        // handler.
        val mViewModel = viewModel
        val mDownloadHandler = downloadHandler
        var viewModelSelectAllHintGetValue: String? = null
        var hasSelection = false
        var viewModelDeleteHintGetValue: String? = null
        var viewModelEditingGetValue = false
        // Each inner mask is the full-refresh bit 0x200, the view-model bit 0x40 and one LiveData
        // bit: 0x242 for the select-all hint, 0x244 for the total count, 0x248 for the delete hint
        // and 0x260 for editing. 0x26e is their union.
        if (dirtyFlags and 0x26eL != 0L) {
            if (dirtyFlags and 0x242L != 0L) {
                // read viewModel.selectAllHint
                val viewModelSelectAllHint = mViewModel?.selectAllHint
                // Registering in a slot makes later changes to this LiveData reach onFieldChange
                // with that slot number.
                updateLiveDataRegistration(1, viewModelSelectAllHint)
                // read viewModel.selectAllHint.getValue()
                viewModelSelectAllHintGetValue = viewModelSelectAllHint?.value
            }
            if (dirtyFlags and 0x244L != 0L) {
                // read viewModel.totalCount
                val viewModelTotalCount = mViewModel?.totalCount
                updateLiveDataRegistration(2, viewModelTotalCount)
                // safeUnbox turns a null count into 0, so the delete button is enabled only for a
                // count of at least 1.
                hasSelection = ViewDataBinding.safeUnbox(viewModelTotalCount?.value) > 0
            }
            if (dirtyFlags and 0x248L != 0L) {
                // read viewModel.deleteHint
                val viewModelDeleteHint = mViewModel?.deleteHint
                updateLiveDataRegistration(3, viewModelDeleteHint)
                // read viewModel.deleteHint.getValue()
                viewModelDeleteHintGetValue = viewModelDeleteHint?.value
            }
            if (dirtyFlags and 0x260L != 0L) {
                // read viewModel.editing
                val viewModelEditing = mViewModel?.editing
                updateLiveDataRegistration(5, viewModelEditing)
                viewModelEditingGetValue = ViewDataBinding.safeUnbox(viewModelEditing?.value)
            }
        }
        var downloadHandlerFinishedAdapter: DownloadAdapter? = null
        var downloadingTasksGetValue: List<M3U8Task>? = null
        var downloadingTasksGetValue1: List<M3U8Task>? = null
        var tasksNull = false
        // Each inner mask is 0x200, the handler bit 0x100 and one list-slot bit: 0x301 for slot 0,
        // which feeds the adapter, and 0x310 for slot 4, which feeds the no-data view.
        if (dirtyFlags and 0x311L != 0L) {
            if (dirtyFlags and 0x301L != 0L) {
                val downloadViewModel = mDownloadHandler?.downloadViewModel
                val finishedTasks = downloadViewModel?.finishedTasks
                // read downloadHandler.downloadViewModel.getTaskAdapter()
                downloadHandlerFinishedAdapter = downloadViewModel?.finishedAdapter
                // The same finishedTasks LiveData is registered under both slot 0 and slot 4;
                // slot 0 drives the adapter data and slot 4 the no-data state, so a change to the
                // list marks both.
                updateLiveDataRegistration(0, finishedTasks)
                downloadingTasksGetValue = finishedTasks?.value
            }
            if (dirtyFlags and 0x310L != 0L) {
                val downloadViewModel = mDownloadHandler?.downloadViewModel
                val finishedTasks = downloadViewModel?.finishedTasks
                updateLiveDataRegistration(4, finishedTasks)
                downloadingTasksGetValue1 = finishedTasks?.value
                tasksNull = downloadingTasksGetValue1 == null
                // 0x800: task list is null, 0x400: its size has to be checked
                dirtyFlags = if (tasksNull) dirtyFlags or 0x800L else dirtyFlags or 0x400L
            }
        }
        // The 0x400 bit is set only for a non-null list. An empty list therefore gives true here,
        // a 2-item list gives false, and a null list reaches noData through tasksNull instead.
        val tasksEmpty = dirtyFlags and 0x400L != 0L && (downloadingTasksGetValue1?.size ?: 0) == 0
        // This is nonzero exactly when the slot-4 branch ran in this pass; otherwise the no-data
        // view is left untouched.
        val noDataFlags = dirtyFlags and 0x310L
        val noData = if (noDataFlags != 0L) tasksNull || tasksEmpty else false
        if (dirtyFlags and 0x260L != 0L) {
            BindingAdapters.setVisible(clEditBar, viewModelEditingGetValue)
        }
        // The callbacks stay fixed for the binding's life, so they are attached only on a full
        // refresh.
        if (dirtyFlags and 0x200L != 0L) {
            BindingAdapters.setOnClick(llDelete, 0, deleteCallback)
            BindingAdapters.setOnClick(tvCountLabel, 0, selectAllCallback)
        }
        if (noDataFlags != 0L) {
            layNoData.setNoData(noData)
        }
        // The handler's adapter and the current list go to the RecyclerView whenever slot 0, the
        // handler or a full refresh is dirty; with no handler, both are null.
        if (dirtyFlags and 0x301L != 0L) {
            BindingAdapters.setAdapterData(
                recyclerView,
                downloadHandlerFinishedAdapter,
                downloadingTasksGetValue
            )
        }
        if (dirtyFlags and 0x244L != 0L) {
            BindingAdapters.setEnabled(
                tvDelete,
                hasSelection
            )
        }
        if (dirtyFlags and 0x248L != 0L) {
            TextViewBindingAdapter.setText(tvDelete, viewModelDeleteHintGetValue)
        }
        if (dirtyFlags and 0x242L != 0L) {
            TextViewBindingAdapter.setText(tvCountLabel, viewModelSelectAllHintGetValue)
        }
    }

    /**
     * True while any change bit is waiting for the next executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The flags are replaced rather than merged with 0x200. Every mask in executeBindings contains
     * 0x200, so the next pass refreshes every view and re-registers every LiveData slot.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200
        }
        requestRebind()
    }

    /**
     * The local slot number chooses the handler, and true tells the base class a rebind is needed;
     * an unknown slot returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_DOWNLOADING_TASKS_LIST -> return onChangeDownloadingTasksList(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_TOTAL_COUNT -> return onChangeViewModelTotalCount(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_DELETE_HINT -> return onChangeViewModelDeleteHint(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_SELECT_ALL_HINT -> return onChangeViewModelSelectAllHint(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_EDITING -> return onChangeViewModelEditing(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_DOWNLOAD_HANDLER_DOWNLOADING_TASKS -> return onChangeDownloadHandlerDownloadingTasks(
                `object` as MutableLiveData<*>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Slot 0 sets bit 0x1, which executeBindings reads through mask 0x301 to refresh the adapter
     * data.
     */
    private fun onChangeDownloadingTasksList(
        downloadHandlerObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // 0 means the whole value changed
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_DOWNLOADING_TASKS_LIST_MASK
        }
        return true
    }

    /**
     * Slot 2 sets 0x4, which refreshes tvDelete's enabled state through mask 0x244.
     */
    private fun onChangeViewModelTotalCount(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_TOTAL_COUNT_MASK
        }
        return true
    }

    /**
     * Slot 4 sets 0x10, which refreshes the no-data view through mask 0x310.
     */
    private fun onChangeDownloadHandlerDownloadingTasks(
        downloadHandlerObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_DOWNLOAD_HANDLER_DOWNLOADING_TASKS_MASK
        }
        return true
    }

    /**
     * Slot 3 sets 0x8, which refreshes tvDelete's text through mask 0x248.
     */
    private fun onChangeViewModelDeleteHint(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_DELETE_HINT_MASK
        }
        return true
    }

    /**
     * Slot 1 sets 0x2, which refreshes tvCountLabel's text through mask 0x242.
     */
    private fun onChangeViewModelSelectAllHint(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_SELECT_ALL_HINT_MASK
        }
        return true
    }

    /**
     * Slot 5 sets 0x20, which refreshes clEditBar's visibility through mask 0x260.
     */
    private fun onChangeViewModelEditing(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_EDITING_MASK
        }
        return true
    }

    /**
     * Id 40 stores the view model and sets 0x40; id 16 stores the handler fragment and sets 0x100.
     * Both notify listeners of that id and schedule a rebind. Id 26 is only cast, so a value of
     * the wrong type throws ClassCastException and nothing is stored. Any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (40 == variableId) {
            viewModel = variable as DownloadManageViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or DOWNLOAD_MANAGE_CHANGED
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (26 == variableId) {
            variable as RecyclerView.LayoutManager?
        } else if (16 == variableId) {
            downloadHandler = variable as DownloadFinishFragment?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or DOWNLOAD_HANDLER_CHANGED
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        private const val INDEX_DOWNLOADING_TASKS_LIST = 0
        private const val INDEX_DOWNLOAD_HANDLER_DOWNLOADING_TASKS = 4
        private const val INDEX_VIEW_MODEL_DELETE_HINT = 3
        private const val INDEX_VIEW_MODEL_EDITING = 5
        private const val INDEX_VIEW_MODEL_SELECT_ALL_HINT = 1
        /**
         * FILE_CLICK and FILE_DELETE are the source ids given to the callbacks and matched in
         * onItemClick.
         */
        private const val FILE_CLICK = 1
        private const val INDEX_VIEW_MODEL_TOTAL_COUNT = 2
        private val INDEX_DOWNLOADING_TASKS_LIST_MASK = 1L shl INDEX_DOWNLOADING_TASKS_LIST
        private val INDEX_DOWNLOAD_HANDLER_DOWNLOADING_TASKS_MASK = 1L shl INDEX_DOWNLOAD_HANDLER_DOWNLOADING_TASKS
        private val INDEX_VIEW_MODEL_DELETE_HINT_MASK = 1L shl INDEX_VIEW_MODEL_DELETE_HINT
        private val INDEX_VIEW_MODEL_EDITING_MASK = 1L shl INDEX_VIEW_MODEL_EDITING
        private val INDEX_VIEW_MODEL_SELECT_ALL_HINT_MASK = 1L shl INDEX_VIEW_MODEL_SELECT_ALL_HINT
        private val INDEX_VIEW_MODEL_TOTAL_COUNT_MASK = 1L shl INDEX_VIEW_MODEL_TOTAL_COUNT
        /**
         * FILE_NO_DATA is used only as the array index of the no-data view.
         */
        private const val FILE_NO_DATA = 1
        private const val FILE_DELETE = 2
        private val DOWNLOAD_MANAGE_CHANGED = 1L shl 6
        private val DOWNLOAD_HANDLER_CHANGED = 1L shl 8

        init {
            sViewsWithIds.put(R.id.clTitle, 7)
            sViewsWithIds.put(R.id.imageView4, 8)
            sViewsWithIds.put(R.id.textView5, 9)
            sViewsWithIds.put(R.id.vLine, 10)
        }
    }

    /**
     * Tags are cleared on the bound views before setRootTag ties the binding to root. The
     * callbacks are created before invalidateAll, so the full refresh it schedules has them ready
     * to attach.
     */
    init {
        // views mapped by the layout that this binding keeps no field for
        lVariables[7] as ConstraintLayout
        lVariables[8] as ImageView
        lVariables[9] as TextView
        clEditBar.setTag(null)
        llDelete.setTag(null)
        (lVariables[0] as ConstraintLayout).setTag(null)
        layNoData = lVariables[FILE_NO_DATA] as NoDataView
        this.layNoData.setTag(null)
        recyclerView.setTag(null)
        tvDelete.setTag(null)
        tvCountLabel.setTag(null)
        setRootTag(root)
        selectAllCallback = ClickCallback(this, FILE_CLICK)
        deleteCallback = ClickCallback(this, FILE_DELETE)
        invalidateAll()
    }
}

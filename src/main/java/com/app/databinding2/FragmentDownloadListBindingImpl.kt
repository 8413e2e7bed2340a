/*
 * Binds the in-progress downloads screen through a dirty-flag bit set guarded by
 * synchronized(this): the view model, the handler fragment and six LiveData slots set bits, and
 * executeBindings pushes the values those bits cover into the edit bar, the delete button, the
 * select-all label, the no-data view and the RecyclerView. Taps arrive through two ClickCallbacks
 * at onItemClick. That method toggles selection of every downloading task, or removes tasks from
 * the database, cancels them in M3U8Downloader and leaves edit mode. Bits 0x1 to 0x20 stand for
 * LiveData slots 0 to 5, 0x40 for the view model, 0x100 for the handler and 0x400 for a full
 * refresh, while 0x800 and 0x1000 are set only inside executeBindings.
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
import com.home.adapter.DownloadingAdapter
import com.home.adapter.GenreAdapter
import com.b.generated.callback.ClickCallback
import com.app.ui.download.DownloadListFragment
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.selectDowningList
import com.norvonor.util.BindingAdapters
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.bean.M3U8Task
import com.common.view.NoDataView

/**
 * Receives the array filled by mapBindings: indices 2 to 6 and 10 go to the base class's view
 * fields, index 1 is the no-data view, index 0 is a ConstraintLayout that only has its tag
 * cleared, and 7 to 9 are views kept in no field.
 */
class FragmentDownloadListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    lVariables: Array<Any?>
) : DownloadBinding(
    bindingComponent, root,
    lVariables[3] as ConstraintLayout,
    lVariables[5] as LinearLayout,
    lVariables[2] as RecyclerView,
    lVariables[6] as TextView,
    lVariables[4] as TextView,
    lVariables[10] as View
), ClickCallback.ClickHandler {
    /**
     * Starting at -1 sets every bit; init then replaces that with the full-refresh bit 0x400
     * through invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val layNoData: NoDataView
    /**
     * selectAllCallback carries source id 1 and is attached to tvCountLabel; deleteCallback
     * carries 2 and is attached to llDelete. Both ids come back as onItemClick's argument.
     */
    val selectAllCallback: ClickCallback
    val deleteCallback: ClickCallback

    /**
     * mapBindings fills an 11-slot array and places the views listed in sViewsWithIds at slots 7
     * to 10.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * Does nothing while no handler fragment is set; id 1 toggles select-all and id 2 cancels and
     * deletes.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                if (downloadHandler != null) {
                    // A task becomes selected only when allSelected is exactly false, so a value
                    // of true or null deselects every task.
                    downloadHandler!!.downloadViewModel.downloadingTasks.value?.forEach { t ->
                        t.selected = viewModel!!.allSelected.value == false
                    }
                    // allSelected must already hold a value here because of the !! unwrap.
                    viewModel!!.allSelected.value =
                        !viewModel!!.allSelected.value!!
                    // The same list object is submitted again after its items were changed in
                    // place, and notifyDataSetChanged then asks every row to redraw its selection
                    // state.
                    downloadHandler!!.downloadViewModel.downloadingAdapter.submitList(downloadHandler!!.downloadViewModel.downloadingTasks.value)
                    downloadHandler!!.downloadViewModel.downloadingAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                if (downloadHandler != null) {
                    val value = viewModel!!.checkedCount.value
                    // A checked count of 0 ignores the tap; a null count still goes ahead.
                    if (value == null || value != 0) {
                        val list = downloadHandler!!.downloadViewModel.downloadingTasks.value
                        // cancelList collects tasks picked one by one. cancelTargets starts as
                        // that list and is switched to the whole task list when everything is
                        // checked.
                        val cancelList = mutableListOf<M3U8Task>()
                        var cancelTargets: MutableList<M3U8Task> = cancelList
                        // Equal count and size means all tasks are checked. For example,
                        // checkedCount 4 with 4 tasks runs one deleteUnfinished and cancels all 4,
                        // while 2 of 4 removes and cancels only the selected rows.
                        if (viewModel!!.checkedCount.value == list?.size) {
                            cancelTargets = list as MutableList<M3U8Task>
                            AppDatabase.instance.m3u8TaskDao().deleteUnfinished()
                        } else if (list != null) {
                            list.forEach { t ->
                                if (t.selected) {
                                    // Each selected row is removed by the pair videoId and
                                    // fileName, not by videoId alone.
                                    AppDatabase.instance.m3u8TaskDao().deleteByFileName(
                                        t.videoId,
                                        t.fileName
                                    )
                                    cancelList.add(t)
                                }
                            }
                        }
                        // The tasks handed to the downloader are the same ones whose rows were
                        // removed above, and the database is updated first.
                        M3U8Downloader.getInstance().cancelAndDelete(
                            cancelTargets
                        )
                        // Zeroing checkedCount, which is observed in slot 3, disables tvDelete on
                        // the next pass. selectDowningList with the download view model runs only
                        // after edit mode has been left.
                        viewModel!!.editing.value = false
                        viewModel!!.checkedCount.value = 0
                        selectDowningList(downloadHandler!!.downloadViewModel)
                    }
                }
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both variables are read once, so the whole pass works with the same view model and
        // handler.
        val mViewModel = viewModel
        val mDownloadHandler = downloadHandler
        var viewModelDeleteLabelGetValue: String? = null
        var hasChecked = false
        var viewModelEditingGetValue = false
        var viewModelSelectAllLabelGetValue: String? = null
        // Each inner mask is 0x400, 0x40 and one LiveData bit: 0x444 for the delete label, 0x448
        // for the checked count, 0x450 for editing and 0x460 for the select-all label. 0x47c is
        // their union.
        if (dirtyFlags and 0x47cL != 0L) {
            if (dirtyFlags and 0x444L != 0L) {
                val viewModelDeleteLabel =
                    mViewModel?.deleteLabel
                updateLiveDataRegistration(2, viewModelDeleteLabel)
                viewModelDeleteLabelGetValue = viewModelDeleteLabel?.value
            }
            if (dirtyFlags and 0x448L != 0L) {
                val viewModelCheckedCount =
                    mViewModel?.checkedCount
                updateLiveDataRegistration(3, viewModelCheckedCount)
                // safeUnbox maps a null count to 0, so tvDelete is enabled only when at least one
                // task is checked.
                hasChecked = ViewDataBinding.safeUnbox(viewModelCheckedCount?.value) > 0
            }
            if (dirtyFlags and 0x450L != 0L) {
                val viewModelEditing = mViewModel?.editing
                updateLiveDataRegistration(4, viewModelEditing)
                viewModelEditingGetValue = ViewDataBinding.safeUnbox(viewModelEditing?.value)
            }
            if (dirtyFlags and 0x460L != 0L) {
                val viewModelSelectAllLabel =
                    mViewModel?.selectAllLabel
                updateLiveDataRegistration(5, viewModelSelectAllLabel)
                viewModelSelectAllLabelGetValue = viewModelSelectAllLabel?.value
            }
        }
        var downloadHandlerDownloadingAdapter: DownloadingAdapter? = null
        var downloadHandlerDownloadingTasksGetValue: List<M3U8Task>? = null
        var downloadHandlerDownloadingTasksGetValue2: List<M3U8Task>? = null
        var tasksNull = false
        // Each inner mask is 0x400, the handler bit 0x100 and one list-slot bit: 0x501 for slot 0,
        // which feeds the adapter, and 0x502 for slot 1, which feeds the no-data view.
        if (dirtyFlags and 0x503L != 0L) {
            if (dirtyFlags and 0x501L != 0L) {
                val downloadViewModel = mDownloadHandler?.downloadViewModel
                val downloadHandlerDownloadingTasks =
                    downloadViewModel?.downloadingTasks
                downloadHandlerDownloadingAdapter = downloadViewModel?.downloadingAdapter
                // downloadingTasks is registered under slot 0 for the adapter data and slot 1 for
                // the no-data state.
                updateLiveDataRegistration(0, downloadHandlerDownloadingTasks)
                downloadHandlerDownloadingTasksGetValue = downloadHandlerDownloadingTasks?.value
            }
            if (dirtyFlags and 0x502L != 0L) {
                val downloadViewModel = mDownloadHandler?.downloadViewModel
                val downloadHandlerDownloadingTasks =
                    downloadViewModel?.downloadingTasks
                updateLiveDataRegistration(1, downloadHandlerDownloadingTasks)
                downloadHandlerDownloadingTasksGetValue2 = downloadHandlerDownloadingTasks?.value
                tasksNull = downloadHandlerDownloadingTasksGetValue2 == null
                // 0x1000: task list is null, 0x800: its size has to be checked
                dirtyFlags = if (tasksNull) dirtyFlags or 0x1000L else dirtyFlags or 0x800L
            }
        }
        // 0x800 is set only for a non-null list. An empty list therefore yields true, a 3-item
        // list yields false, and a null list reaches noData through tasksNull.
        val tasksEmpty =
            dirtyFlags and 0x800L != 0L && (downloadHandlerDownloadingTasksGetValue2?.size ?: 0) == 0
        // This is nonzero exactly when the slot-1 branch ran; otherwise setNoData is not called.
        val noDataFlags = dirtyFlags and 0x502L
        val noData = if (noDataFlags != 0L) tasksNull || tasksEmpty else false
        if (dirtyFlags and 0x450L != 0L) {
            BindingAdapters.setVisible(clEditBar, viewModelEditingGetValue)
        }
        // The callbacks never change after init, so they are attached only on a full refresh.
        if (dirtyFlags and 0x400L != 0L) {
            BindingAdapters.setOnClick(llDelete, 0, deleteCallback)
            BindingAdapters.setOnClick(tvCountLabel, 0, selectAllCallback)
        }
        if (noDataFlags != 0L) {
            layNoData.setNoData(noData)
        }
        // The adapter and list are pushed whenever slot 0, the handler or a full refresh is dirty;
        // with no handler, both are null.
        if (dirtyFlags and 0x501L != 0L) {
            BindingAdapters.setAdapterData(
                recyclerView,
                downloadHandlerDownloadingAdapter,
                downloadHandlerDownloadingTasksGetValue
            )
        }
        if (dirtyFlags and 0x448L != 0L) {
            BindingAdapters.setEnabled(
                tvDelete,
                hasChecked
            )
        }
        if (dirtyFlags and 0x444L != 0L) {
            TextViewBindingAdapter.setText(tvDelete, viewModelDeleteLabelGetValue)
        }
        if (dirtyFlags and 0x460L != 0L) {
            TextViewBindingAdapter.setText(tvCountLabel, viewModelSelectAllLabelGetValue)
        }
    }

    /**
     * True while any change bit is waiting for executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * The flags are overwritten with 0x400. Every mask in executeBindings contains 0x400, so the
     * next pass rebinds every view and re-registers all six slots.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x400 }
        requestRebind()
    }

    /**
     * The local slot number chooses the handler, and true requests a rebind; any other slot
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_COMPLETED_TASKS_LIST -> return onChangeCompletedTasksList(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_DELETE_LABEL -> return onChangeViewModelDeleteLabel(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_SELECT_ALL_LABEL -> return onChangeViewModelSelectAllLabel(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_DOWNLOAD_HANDLER_COMPLETED_TASKS -> return onChangeDownloadHandlerCompletedTasks(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_EDITING -> return onChangeViewModelEditing(
                `object` as MutableLiveData<*>?,
                fieldId
            )
            INDEX_VIEW_MODEL_CHECKED_COUNT -> return onChangeViewModelCheckedCount(
                `object` as MutableLiveData<*>?,
                fieldId
            )
        }
        return false
    }

    /**
     * Slot 0 sets 0x1, which executeBindings reads through mask 0x501 to refresh the adapter data.
     */
    private fun onChangeCompletedTasksList(
        downloadHandlerObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        // 0 means the whole value changed
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or INDEX_COMPLETED_TASKS_LIST_MASK }
        return true
    }

    /**
     * Slot 2 sets 0x4, which refreshes tvDelete's text through mask 0x444.
     */
    private fun onChangeViewModelDeleteLabel(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_DELETE_LABEL_MASK }
        return true
    }

    /**
     * Slot 5 sets 0x20, which refreshes tvCountLabel's text through mask 0x460.
     */
    private fun onChangeViewModelSelectAllLabel(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_SELECT_ALL_LABEL_MASK }
        return true
    }

    /**
     * Slot 1 sets 0x2, which refreshes the no-data view through mask 0x502.
     */
    private fun onChangeDownloadHandlerCompletedTasks(
        downloadHandlerObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or INDEX_DOWNLOAD_HANDLER_COMPLETED_TASKS_MASK
        }
        return true
    }

    /**
     * Slot 4 sets 0x10, which refreshes clEditBar's visibility through mask 0x450.
     */
    private fun onChangeViewModelEditing(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_EDITING_MASK }
        return true
    }

    /**
     * Slot 3 sets 0x8, which refreshes tvDelete's enabled state through mask 0x448.
     */
    private fun onChangeViewModelCheckedCount(
        viewModelObj: MutableLiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or INDEX_VIEW_MODEL_CHECKED_COUNT_MASK }
        return true
    }

    /**
     * Id 40 stores the view model and sets 0x40; id 16 stores the handler fragment and sets 0x100.
     * Both notify listeners of that id and schedule a rebind. Ids 26 and 2 are only cast, so a
     * value of the wrong type throws ClassCastException and nothing is stored. Any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (40 == variableId) {
            viewModel = variable as DownloadManageViewModel?
            synchronized(this) { mDirtyFlags = mDirtyFlags or DOWNLOAD_MANAGE_CHANGED }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (26 == variableId) {
            variable as RecyclerView.LayoutManager?
        } else if (16 == variableId) {
            downloadHandler = variable as DownloadListFragment?
            synchronized(this) { mDirtyFlags = mDirtyFlags or DOWNLOAD_HANDLER_CHANGED }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else if (2 == variableId) {
            variable as GenreAdapter?
        } else {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()
        private const val INDEX_COMPLETED_TASKS_LIST = 0
        private const val INDEX_VIEW_MODEL_EDITING = 4
        private const val INDEX_VIEW_MODEL_CHECKED_COUNT = 3
        private const val INDEX_DOWNLOAD_HANDLER_COMPLETED_TASKS = 1
        private const val INDEX_VIEW_MODEL_SELECT_ALL_LABEL = 5
        private const val INDEX_VIEW_MODEL_DELETE_LABEL = 2
        /**
         * FILE_CLICK and FILE_DELETE_BTN are the source ids given to the callbacks and matched in
         * onItemClick; FILE_NO_DATA is only an array index.
         */
        private const val FILE_CLICK = 1
        private val INDEX_COMPLETED_TASKS_LIST_MASK = 1L shl INDEX_COMPLETED_TASKS_LIST
        private val INDEX_DOWNLOAD_HANDLER_COMPLETED_TASKS_MASK =
            1L shl INDEX_DOWNLOAD_HANDLER_COMPLETED_TASKS
        private val INDEX_VIEW_MODEL_SELECT_ALL_LABEL_MASK =
            1L shl INDEX_VIEW_MODEL_SELECT_ALL_LABEL
        private val INDEX_VIEW_MODEL_EDITING_MASK = 1L shl INDEX_VIEW_MODEL_EDITING
        private val INDEX_VIEW_MODEL_CHECKED_COUNT_MASK = 1L shl INDEX_VIEW_MODEL_CHECKED_COUNT
        private val INDEX_VIEW_MODEL_DELETE_LABEL_MASK = 1L shl INDEX_VIEW_MODEL_DELETE_LABEL
        private const val FILE_NO_DATA = 1
        private const val FILE_DELETE_BTN = 2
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
     * Tags are cleared on the bound views and setRootTag ties the binding to root. The callbacks
     * exist before invalidateAll, so the full refresh it schedules can attach them.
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
        layNoData.setTag(null)
        recyclerView.setTag(null)
        tvDelete.setTag(null)
        tvCountLabel.setTag(null)
        setRootTag(root)
        selectAllCallback = ClickCallback(this, FILE_CLICK)
        deleteCallback = ClickCallback(this, FILE_DELETE_BTN)
        invalidateAll()
    }
}

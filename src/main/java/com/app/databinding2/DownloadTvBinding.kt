/*
 * Binds the download list screen's views to a DownloadManageViewModel, a DownloadTvActivity and a
 * DownloadFinishedAdapter, and turns five clickable views into actions on that view model and the
 * task database. setVariable calls and changes in observed LiveData OR bits into mDirtyFlags.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * overlaps them. Clicks reach onItemClick through five ClickCallback objects, each carrying its
 * own source id. Every read or write of mDirtyFlags happens under synchronized(this).
 */
package com.app.databinding2

import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.home.adapter.DownloadFinishedAdapter
import com.b.generated.callback.ClickCallback
import com.app.ui.download.DownloadTvActivity
import com.movie.viewmodel2.DownloadManageViewModel
import com.norvonor.util.BindingAdapters
import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task

/**
 * Slot 0 of os is the root and slots 1 to 9 are tagged views. Slots 11 and 12 come from
 * sViewsWithIds, and slot 10 is found but not passed to the parent.
 */
class DownloadTvBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ActivityDownloadTvBinding(
    component,
    view,
    os[5] as ConstraintLayout,
    os[1] as ImageView,
    os[7] as LinearLayout,
    os[4] as RecyclerView,
    os[3] as TextView,
    os[8] as TextView,
    os[2] as TextView,
    os[9] as TextView,
    os[6] as TextView,
    os[11] as TextView,
    os[12] as View
), ClickCallback.ClickHandler {
    /**
     * 0x1 to 0x20 mark the six LiveData sources by local field ids 0 to 5, 0x40 marks the view
     * model, 0x100 the activity, 0x200 the adapter and 0x400 a full rebind. The starting -1 is
     * replaced by invalidateAll in init.
     */
    var mDirtyFlags: Long = -1L
    val mCallbackThree: ClickCallback?
    val mCallbackOne: ClickCallback?
    val mCallbackFive: ClickCallback?
    val mCallbackFour: ClickCallback?
    val mCallbackTwo: ClickCallback?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            13,
            null,
            sViewsWithIds
        )
    )

    /**
     * invalidateAll runs after the callbacks exist, so the first executeBindings attaches them
     * along with every other binding.
     */
    init {
        layoutEdit.setTag(null)
        ivBack.setTag(null)
        layoutDelete.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        recyclerView.setTag(null)
        tvCancel.setTag(null)
        tvDelete.setTag(null)
        tvEdit.setTag(null)
        tvMemory.setTag(null)
        tvSelectAll.setTag(null)
        setRootTag(view)
        // listeners
        mCallbackThree = ClickCallback(this, 3)
        mCallbackOne = ClickCallback(this, 1)
        mCallbackFive = ClickCallback(this, 5)
        mCallbackFour = ClickCallback(this, 4)
        mCallbackTwo = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Source ids follow executeBindings: 1 is ivBack, 2 tvEdit, 3 tvCancel, 4 tvSelectAll and 5
     * layoutDelete. Every branch does nothing while mActivity is null, since the view model and
     * adapter are reached through it.
     */
    override fun onItemClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = mActivity
                if (activity != null) {
                    activity.finish()
                }
            }
            // tasksLoaded is read in executeBindings as the editing flag, so true shows layoutEdit
            // and tvCancel and hides tvEdit.
            2 -> {
                val activity = mActivity
                if (activity != null) {
                    (activity.viewModel as DownloadManageViewModel).tasksLoaded.value = true
                }
            }
            3 -> {
                val activity = mActivity
                if (activity != null) {
                    (activity.viewModel as DownloadManageViewModel).tasksLoaded.value = false
                }
            }
            // This toggles the whole selection. When selectAllEnabled is false, every task becomes
            // selected and the flag turns true; the next press clears every task and turns the
            // flag false.
            4 -> {
                val activity = mActivity
                if (activity != null) {
                    val viewModel = activity.viewModel as DownloadManageViewModel
                    val tasks = viewModel.tasks.value
                    if (tasks != null) {
                        for (task in tasks) {
                            task.selected = viewModel.selectAllEnabled.value == false
                        }
                    }
                    val selectAllEnabled = viewModel.selectAllEnabled
                    selectAllEnabled.value = !viewModel.selectAllEnabled.value!!
                    // The tasks are changed in place, so notifyDataSetChanged makes every row
                    // redraw its new selected state.
                    activity.adapter.submitList(viewModel.tasks.value)
                    activity.adapter.notifyDataSetChanged()
                }
            }
            5 -> {
                val activity = mActivity
                if (activity != null) {
                    val viewModel = activity.viewModel as DownloadManageViewModel
                    val pendingCount = viewModel.pendingCount.value
                    // Deletion runs unless the pending count is exactly 0.
                    if (pendingCount == null || pendingCount != 0) {
                        val tasks = viewModel.tasks.value
                        // every task is selected: delete this season's finished episodes
                        if (viewModel.pendingCount.value == tasks?.size) {
                            // With 4 pending of 4 tasks this is one call keyed only by the first
                            // task's videoId and seasonIndex, instead of four deleteEpisode calls.
                            tasks?.firstOrNull()?.let { AppDatabase.instance.m3u8TaskDao().deleteCompletedSeason(it.videoId, it.seasonIndex) }
                        } else if (tasks != null) {
                            for (task in tasks) {
                                if (task.selected) {
                                    AppDatabase.instance.m3u8TaskDao()
                                        .deleteEpisode(task.videoId, task.seasonIndex, task.epsIndex)
                                }
                            }
                        }
                        // Leaving edit mode and zeroing the count disables tvDelete on the next
                        // pass.
                        viewModel.tasksLoaded.value = false
                        viewModel.pendingCount.value = 0
                    }
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * bits for the next one instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        val activity = mActivity
        val adapter = mAdapter
        var selectAllDescription: String? = null
        var editing = false
        var notEditing = false
        var hasPending = false
        var deleteDescription: String? = null
        var tasks: List<M3U8Task>? = null
        // 0x67d is the union of the five view model masks below. Each of those masks pairs one
        // LiveData bit with 0x40 and 0x400.
        if ((dirtyFlags and 0x67dL) != 0L) {
            if ((dirtyFlags and 0x441L) != 0L) {
                val selectAllDescriptionData = viewModel?.selectAllDescription
                // Registering under local id n makes a later change of that LiveData call
                // onFieldChange with n, which sets bit 1 shl n.
                updateLiveDataRegistration(0, selectAllDescriptionData)
                selectAllDescription = selectAllDescriptionData?.value
            }
            if ((dirtyFlags and 0x444L) != 0L) {
                val tasksLoadedData = viewModel?.tasksLoaded
                updateLiveDataRegistration(2, tasksLoadedData)
                editing = ViewDataBinding.safeUnbox(tasksLoadedData?.value)
                notEditing = ViewDataBinding.safeUnbox(!editing)
            }
            if ((dirtyFlags and 0x448L) != 0L) {
                val pendingCountData = viewModel?.pendingCount
                updateLiveDataRegistration(3, pendingCountData)
                // A null count unboxes to 0, so tvDelete is enabled only for a positive count such
                // as 2.
                hasPending = ViewDataBinding.safeUnbox(pendingCountData?.value) > 0
            }
            if ((dirtyFlags and 0x450L) != 0L) {
                val deleteDescriptionData = viewModel?.deleteDescription
                updateLiveDataRegistration(4, deleteDescriptionData)
                deleteDescription = deleteDescriptionData?.value
            }
            if ((dirtyFlags and 0x660L) != 0L) {
                val tasksData = viewModel?.tasks
                updateLiveDataRegistration(5, tasksData)
                tasks = tasksData?.value
            }
        }
        // 0x502 combines the activity bit 0x100 with memoryInfo's bit 0x2, because memoryInfo
        // comes from the activity's downloadViewModel, not from mViewModel.
        val memoryFlags = dirtyFlags and 0x502L
        var memoryInfo: Spanned? = null
        if (memoryFlags != 0L) {
            val downloadViewModel = activity?.downloadViewModel
            val memoryInfoData = downloadViewModel?.memoryInfo
            updateLiveDataRegistration(1, memoryInfoData)
            memoryInfo = memoryInfoData?.value
        }
        val tasksFlags = dirtyFlags and 0x660L
        if ((dirtyFlags and 0x444L) != 0L) {
            BindingAdapters.setVisible(layoutEdit, editing)
            BindingAdapters.setVisible(tvCancel, editing)
            BindingAdapters.setVisible(tvEdit, notEditing)
        }
        // The callbacks never change after init, so listeners are attached only on a full rebind.
        if ((dirtyFlags and 0x400L) != 0L) {
            BindingAdapters.setOnClick(ivBack, 0, mCallbackOne)
            BindingAdapters.setOnClick(layoutDelete, 0, mCallbackFive)
            BindingAdapters.setOnClick(tvCancel, 0, mCallbackThree)
            BindingAdapters.setOnClick(tvEdit, 0, mCallbackTwo)
            BindingAdapters.setOnClick(tvSelectAll, 0, mCallbackFour)
        }
        // The tasks mask 0x660 includes the adapter bit 0x200, so a new adapter receives the
        // current list.
        if (tasksFlags != 0L) {
            BindingAdapters.bindList(recyclerView, adapter, tasks)
        }
        if ((dirtyFlags and 0x448L) != 0L) {
            BindingAdapters.setEnabledState(tvDelete, hasPending)
        }
        if ((dirtyFlags and 0x450L) != 0L) {
            TextViewBindingAdapter.setText(tvDelete, deleteDescription)
        }
        if (memoryFlags != 0L) {
            TextViewBindingAdapter.setText(tvMemory, memoryInfo)
        }
        if ((dirtyFlags and 0x441L) != 0L) {
            TextViewBindingAdapter.setText(tvSelectAll, selectAllDescription)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Every mask in executeBindings contains 0x400, so this single bit refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1024L
        }
        requestRebind()
    }

    /**
     * Only a change with fieldId 0 from local ids 0 to 5 marks a bit; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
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
     * Id 26 is accepted but only cast, and unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (40 == variableId) {
            mViewModel = variable as DownloadManageViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            notifyPropertyChanged(40)
            super.requestRebind()
        } else if (26 == variableId) {
            variable as RecyclerView.LayoutManager?
        } else if (16 == variableId) {
            mActivity = variable as DownloadTvActivity?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            notifyPropertyChanged(16)
            super.requestRebind()
        } else {
            if (2 != variableId) {
                return false
            }
            mAdapter = variable as DownloadFinishedAdapter?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            notifyPropertyChanged(2)
            super.requestRebind()
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray? = SparseIntArray().apply {
            put(R.id.clTitle, 10)
            put(R.id.tvTitle, 11)
            put(R.id.vLine, 12)
        }
    }
}

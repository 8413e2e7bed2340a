/*
 * Displays the downloading tasks held by DownloadViewModel and turns each row click into either a
 * selection toggle or a download start. initView installs the click listener on the
 * downloadingAdapter and observes checkedCount, editing and allSelected. onDestroyView detaches
 * the adapter and the listener before the view goes away. checkedCount counts the selected rows:
 * single clicks change it by one, and the select-all switch sets it to the full list size or zero.
 */
package com.app.ui.download

import android.os.Bundle
import android.view.View
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.app.R
import com.app.databinding2.DownloadBinding
import com.app.ui.ObserverHandler
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.DownloadViewModel
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.bean.M3U8Task

class DownloadListFragment :
    BaseFragment<DownloadBinding, DownloadManageViewModel>(R.layout.fragment_download_list,
        DownloadManageViewModel::class.java) {

    /**
     * Hands this fragment and manageViewModel to the layout binding, keyed by the numeric variable
     * ids shown.
     */
    override fun getBindingVariables() = BindingVariables(
        16, this
    ).apply {
        addVariable(40, manageViewModel)
    }

    /**
     * Lazy, so the first access must come after the fragment is attached, because requireActivity
     * throws otherwise.
     */
    val manageViewModel: DownloadManageViewModel by lazy {
        createViewModel(DownloadManageViewModel::class.java, requireActivity())
    }

    val downloadViewModel by lazy {
        createViewModel(DownloadViewModel::class.java, requireActivity())
    }

    /**
     * In selection mode a click toggles the selected flag of the item at position in
     * downloadingTasks and keeps checkedCount in step; otherwise it starts the task's download.
     */
    private val itemClickListener: (View, M3U8Task?, Int) -> Unit = { _, task, position ->
        if (task != null) {
            // While selection is on, a click only changes selection and never starts a download.
            if (downloadViewModel.downloadingAdapter.selectionEnabled) {
                if (task.selected) {
                    // The item is looked up by position in downloadingTasks, so the adapter's list
                    // and downloadingTasks must share order.
                    downloadViewModel.downloadingTasks.value!![position].selected = false
                    // checkedCount must already hold a value, or the !! throws. Each toggle moves
                    // it by exactly one.
                    manageViewModel.checkedCount.value = manageViewModel.checkedCount.value!! - 1
                } else {
                    downloadViewModel.downloadingTasks.value!![position].selected = true
                    manageViewModel.checkedCount.value = manageViewModel.checkedCount.value!! + 1
                }
                // The list is changed in place, so resubmitting the same instance may produce no
                // diff.
                downloadViewModel.downloadingAdapter.submitList(downloadViewModel.downloadingTasks.value)
                // This forces every row to rebind and show its new selected flag.
                downloadViewModel.downloadingAdapter.notifyDataSetChanged()
            } else {
                // A download starts when state is neither -1 nor 1, or when isUp is false. For
                // example, state 1 with isUp true does nothing, while state 1 with isUp false
                // starts it again.
                if ((task.state != -1 && task.state != 1)
                        || !task.isUp) {
                    // isUp is set before the call, so a second click on a task in state 1 or -1 is
                    // ignored.
                    task.isUp = true
                    M3U8Downloader.getInstance().download(task)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The empty observer keeps tasks active for this fragment's lifecycle, even though nothing
        // here reads it.
        manageViewModel.tasks.observe(this, {})

        downloadViewModel.downloadingAdapter.clickListener = itemClickListener

        manageViewModel.checkedCount.observe(this, ObserverHandler(this, 1))
        manageViewModel.editing.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_DOWNLOAD_ING))
        // "Select all" flips allSelected: every row is selected, or none.
        manageViewModel.allSelected.observe(this) { manageViewModel.checkedCount.value = if (it) downloadViewModel.downloadingTasks.value?.size ?: 0 else 0 }
    }

    companion object {

        const val DEFAULT_ID = 0
    }


    override fun onDestroyView() {
        // The adapter lives in the view model and outlives the view, so the RecyclerView is
        // released from it here.
        binding?.recyclerView?.adapter = null
        // The lambda captures this fragment, so it is cleared before the view is destroyed.
        downloadViewModel.downloadingAdapter.clickListener = null
        super.onDestroyView()
    }
}

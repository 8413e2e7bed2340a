/*
 * Lists finished downloads from an activity-scoped DownloadViewModel and sends each tap either to
 * selection or to playback. Both view models are created against the host activity, not this
 * fragment, so the adapter, the task list and the selection count outlive this fragment's view.
 * initView installs the click listener and the observers, and onDestroyView takes them off the
 * adapter again. While selection is on, each tap moves totalCount by one, and any change of
 * editing resets it to zero.
 */
package com.app.ui.download

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.app.databinding2.DownloadListBinding
import com.app.ui.ObserverHandler
import com.app.ui.video.DetailActivity
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.DownloadViewModel
import com.norvonor.base.BaseFragment
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher

class DownloadFinishFragment : BaseFragment<DownloadListBinding, DownloadManageViewModel>(
    com.app.R.layout.fragment_download_finish,
    DownloadManageViewModel::class.java
) {

    private companion object {
        private const val defaultTab = 0
    }

    /**
     * Lazy, so requireActivity() runs on first use, which has to come after the fragment is
     * attached.
     */
    val downloadViewModel: DownloadViewModel by lazy {
        createViewModel(DownloadViewModel::class.java, requireActivity())
    }
    val manageViewModel: DownloadManageViewModel by lazy {
        createViewModel(DownloadManageViewModel::class.java, requireActivity())
    }

    override fun getBindingVariables(): BindingVariables {
        return BindingVariables(16, this).apply {
            addVariable(40, manageViewModel)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        downloadViewModel.finishedAdapter.clickListener = { _, item, position ->
            item?.let {
                // position indexes finishedTasks directly, so the adapter rows must follow that
                // list's order, and totalCount must already hold a value or the !! throws.
                if (downloadViewModel.finishedAdapter.selectionEnabled) {
                    if (it.selected) {
                        downloadViewModel.finishedTasks.value!![position].selected = false
                        manageViewModel.totalCount.value = manageViewModel.totalCount.value!! - 1
                    } else {
                        downloadViewModel.finishedTasks.value!![position].selected = true
                        manageViewModel.totalCount.value = manageViewModel.totalCount.value!! + 1
                    }
                    // Only this row is redrawn to show its new selected flag.
                    downloadViewModel.finishedAdapter.notifyItemChanged(position)
                } else {
                    // TV items open the per-season list for the video id and season index, and
                    // other items open the detail screen flagged as coming from downloads.
                    if (it.isTv) {
                        val context = requireContext()
                        val argsInitializer = VideoArgsInitializer(
                            it.videoId,
                            it.seasonIndex,
                            it.name
                        )
                        val intent = Intent(context, DownloadTvActivity::class.java)
                        val bundle = Bundle()
                        argsInitializer.invoke(bundle)
                        intent.putExtras(bundle)
                        ContextCompat.startActivity(context, intent, null)
                    } else {
                        DetailActivity.start(
                            requireContext(),
                            it.videoId,
                            isFromDown = true
                        )
                    }
                }
            }
        }
        // Any change of editing, whether on or off, zeroes the selection count.
        manageViewModel.editing.observe(this) {
            manageViewModel.totalCount.value = 0
        }
        manageViewModel.editing.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_DOWNLOAD_FINISH))
        manageViewModel.totalCount.observe(this, ObserverHandler(this, 2))
        // "Select all" flips deleteEnabled: every row is selected, or none.
        manageViewModel.deleteEnabled.observe(this) { manageViewModel.totalCount.value = if (it) downloadViewModel.finishedTasks.value?.size ?: 0 else 0 }
    }

    override fun onDestroyView() {
        // Detaching the adapter and clearing the listener keep the activity-scoped adapter from
        // holding this fragment's view and lambda after the view is gone.
        binding?.recyclerView?.adapter = null
        downloadViewModel.finishedAdapter.clickListener = null
        super.onDestroyView()
    }
}

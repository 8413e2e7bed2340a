/*
 * Shows the completed downloaded episodes of one video and season, read from the intent extras,
 * and lets the user either select rows or open an episode. A coroutine started in initView
 * collects the DAO's completed-episode flow into viewModel.tasks. Taps toggle selection while
 * tasksLoaded is true, changing pendingCount by one each time. Otherwise a tap opens the detail
 * screen at that row's season and episode.
 */
package com.app.ui.download

import android.annotation.SuppressLint
import android.os.Bundle
import com.app.R
import com.home.adapter.DownloadFinishedAdapter
import com.app.databinding2.ActivityDownloadTvBinding
import com.app.ui.ObserverHandler
import com.app.ui.video.DetailActivity
import com.movie.viewmodel2.DownloadManageViewModel
import com.movie.viewmodel2.DownloadViewModel
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.base.ChangeDispatcher
import com.norvonor.util.ktx.launchInLifecycle
import com.common.database.AppDatabase

class DownloadTvActivity : BaseBindingActivity<ActivityDownloadTvBinding, DownloadManageViewModel>(
    R.layout.activity_download_tv,
    DownloadManageViewModel::class.java
) {

    companion object

    /**
     * The adapter is owned by this activity and is handed to the layout through the binding
     * variables.
     */
    private val adapter = DownloadFinishedAdapter()
    val downloadViewModel: DownloadViewModel by lazy {
        createViewModel(DownloadViewModel::class.java)
    }

    private var videoId: Int = 0
    private var season: Int = 0
    private var videoName: String = ""

    override fun getBindingVariables(): BindingVariables =
        BindingVariables(16, this).apply {
            addVariable(2, adapter)
            addVariable(40, viewModel)
        }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Get intent params
        intent?.let {
            // Missing extras fall back to 0, 0 and an empty name, so the query then asks for video
            // 0, season 0.
            videoId = it.getIntExtra("videoId", 0)
            season = it.getIntExtra("season", 0)
            videoName = it.getStringExtra("videoName").orEmpty()
        }
        binding?.apply {
            recyclerView.adapter = adapter
            // A positive season gives a title such as "Name Season 2", while season 0 shows the
            // name alone.
            if (season > 0) {
                titleText.text = "$videoName Season $season"
            } else {
                titleText.text = videoName
            }
        }
        adapter.clickListener = { _, item, position ->
            item?.let {
                // position indexes viewModel.tasks directly, so the rows must follow that list's
                // order, and the !! calls throw when tasks or pendingCount holds no value.
                if (viewModel.tasksLoaded.value == true) {
                    if (it.selected) {
                        viewModel.tasks.value?.get(position)!!.selected = false
                        viewModel.pendingCount.value = viewModel.pendingCount.value!! - 1
                    } else {
                        viewModel.tasks.value?.get(position)!!.selected = true
                        viewModel.pendingCount.value = viewModel.pendingCount.value!! + 1
                    }
                    // Resubmitting the same list object may not trigger a diff, so
                    // notifyDataSetChanged forces every row to redraw with its new selected flag.
                    adapter.submitList(viewModel.tasks.value)
                    adapter.notifyDataSetChanged()
                } else {
                    DetailActivity.start(this, videoId, it.seasonIndex, it.epsIndex, true)
                }
            }
        }
        viewModel.tasksLoaded.observe(this, ChangeDispatcher(this, ChangeDispatcher.HANDLER_DOWNLOAD_TV))
        viewModel.pendingCount.observe(this, ObserverHandler(this, 3))
        // "Select all" flips selectAllEnabled: every row is selected, or none.
        viewModel.selectAllEnabled.observe(this) { viewModel.pendingCount.value = if (it) viewModel.tasks.value?.size ?: 0 else 0 }
        // launchInLifecycle ties collection to the activity lifecycle. Each emission replaces
        // tasks with the newest completed episodes of this video and season.
        launchInLifecycle {
            AppDatabase.instance.m3u8TaskDao()
                .observeCompletedEpisodes(videoId, season)
                .collect {
                    viewModel.tasks.value = it
                }
        }
    }
}

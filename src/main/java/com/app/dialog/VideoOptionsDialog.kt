/*
 * Shows an end-anchored dialog on the video detail screen where the user picks a speed,
 * definition, subtitle, line or episode from a list. videoType is fixed at construction and
 * decides three things: which adapter backs the list (currentAdapter), which view-model list is
 * published to recommendedItems, and what a click does. A click on the generic adapter first acts
 * on the player host if one is set, then rewrites the isChecked flags in the shared
 * DetailViewModel lists. The other two adapters change episodes through the view model or
 * selectedEpisode, and every accepted choice ends with dismiss().
 */
package com.app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import androidx.recyclerview.widget.GridLayoutManager
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.norvonor.R as ArchitectureR
import com.app.databinding2.RecyclerBinding
import com.app.ui.video.DetailActivity
import com.app.utils.LandLayoutVideo
import com.app.utils.StackTraceDeduplicator
import com.app.utils.StartPlaybackTask
import com.common.bean.VideoBean
import com.common.EventUtil
import com.common.PreferenceStore
import com.movie.viewmodel2.DetailViewModel
import com.app.adapter.video.MapObjAdapter
import com.app.adapter.video.VideoEpisodeAdapter
import com.app.adapter.video.VideoFunAdapter
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * index becomes the span count of the list's GridLayoutManager. videoType selects the adapter, the
 * data list and the click behaviour.
 */
@SuppressLint("NotifyDataSetChanged")
class VideoOptionsDialog(
    val index: Int = 1,
    val videoType: String = StackTraceDeduplicator.SKIP_TAGS[0]
) : BindingDialogFragment<RecyclerBinding>(
    layoutResId = R.layout.dialog_video_fun,
    widthPx = -1,
    heightPx = -1,
    gravity = Gravity.END
) {
    /**
     * Must be set before a click on the generic adapter to affect playback, and it is cast to
     * LandLayoutVideo there, so any other implementation fails with a ClassCastException.
     */
    var playerHost: PlayerHost? = null

    // 使用懒加载确保DetailViewModel的实例在真正被使用时才被创建，而不是在DialogFragment的构造函数中立即初始化
    val viewModel: DetailViewModel by lazy {
        // attachedActivity must be non-null on first access, or the !! throws.
        getViewModel(DetailViewModel::class.java, attachedActivity!!)
    }
    val adapter: VideoFunAdapter by lazy { VideoFunAdapter(videoType) }

    override fun getBindingConfig(): BindingVariables {
        // Binds this fragment, the view model and a grid layout manager whose span count is index.
        return BindingVariables(39, this)
            .addVariable(40, viewModel)
            .addVariable(26, GridLayoutManager(attachedActivity, index))
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // bean is force-unwrapped only when a player host exists. Without a host, only the check
        // flags in the view model change.
        adapter.clickListener = { _, bean, position ->
            // 获取播放器宿主
            playerHost?.let { host ->
                val option = bean!!
                (host as LandLayoutVideo).apply {
                    when (videoType) {
                        "def" -> {
                            // A definition switch happens only if the definition differs and the
                            // player is playing or paused. Otherwise nothing changes, including
                            // the label.
                            if (currentDefinition != option.videoDef) {
                                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING ||
                                    mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE
                                ) {
                                    onVideoPause()
                                    // The position is read before the player is released. The new
                                    // source started by StartPlaybackTask 500 ms later receives
                                    // it.
                                    val progress = mCurrentPosition
                                    getGSYVideoManager().releaseMediaPlayer()
                                    cancelProgressTimer()
                                    hideAllWidget()
                                    Handler().postDelayed(
                                        StartPlaybackTask(this, option, progress),
                                        500,
                                    )
                                    currentDefinitionName = option.name.replace(" ", "")
                                    definitionText.text = currentDefinitionName
                                    currentDefinition = option.videoDef
                                }
                            }
                        }

                        "cc" -> {
                            PreferenceStore.setLanguage(option.name)
                            switchSubtitle(option.subTitleUrl)
                        }

                        "speed" -> {
                            // For example, "1.5X" gives currentSpeed "1.5", the label "1.5X" and
                            // setSpeed(1.5f). A name that does not parse sets the speed to 1.0
                            // while the label keeps the stripped name.
                            currentSpeed = option.name.replace("X", "")
                            speedText.text = "${currentSpeed}X"
                            try {
                                getCurrentPlayer().setSpeed(currentSpeed.toFloat())
                            } catch (_: Exception) {
                                getCurrentPlayer().setSpeed(1.0f)
                            }
                        }
                    }
                }
            }
            val data: VideoBean?
            when (videoType) {
                // Each branch clears every flag and then checks the clicked row, so at most one
                // item stays selected. position must lie inside the list.
                StackTraceDeduplicator.SKIP_TAGS[0] -> {
                    viewModel.playbackSpeeds.value?.forEach {
                        it.isChecked = false
                    }
                    data = viewModel.playbackSpeeds.value?.get(position)
                    data?.isChecked = true
                }

                StackTraceDeduplicator.SKIP_TAGS[1] -> {
                    viewModel.qualityOptions.value?.forEach {
                        it.isChecked = false
                    }
                    data = viewModel.qualityOptions.value?.get(position)
                    data?.isChecked = true
                }

                StackTraceDeduplicator.SKIP_TAGS[2] -> {
                    viewModel.mainEpisodes.value?.forEach {
                        it.isChecked = false
                    }
                    viewModel.mainEpisodes.value?.get(position)?.isChecked = true
                    // Reports the chosen line index as an analytics event.
                    EventUtil.sendEvent("switch_line", mutableMapOf("line_index" to position))
                }

                else -> {
                    viewModel.fragmentEpisodes.value?.forEach {
                        it.isChecked = false
                    }
                    viewModel.fragmentEpisodes.value?.get(position)?.isChecked = true
                    // Stores the clicked index in the view model for its own later use.
                    viewModel.pendingSeekIndex = position
                }
            }
            dismiss()
        }
        // The host activity must be a DetailActivity or the cast throws. The flag tells
        // onEpisodeSelected whether the main-episode list (SKIP_TAGS[2]) was clicked.
        listAdapter.clickListener = { _, _, position ->
            val activity = attachedActivity as DetailActivity
            activity.binding?.videoPlayer?.apply {
                viewModel.onEpisodeSelected(videoType == StackTraceDeduplicator.SKIP_TAGS[2], this, position)
            }
            dismiss()
        }
        dlgEpisodesAdapter.clickListener = { _, _, position ->
            val dataset = viewModel.serverEpisodes.value
            if (dataset?.get(position)?.isChecked == true) {
                LogUtils.i("Can't choose yourself")
            } else {
                viewModel.serverEpisodes.value?.forEach {
                    it.isChecked = false
                }
                viewModel.serverEpisodes.value?.get(position)?.apply {
                    isChecked = true
                }
                dlgEpisodesAdapter.notifyDataSetChanged()
                // Publishing the index notifies observers of selectedEpisode. Both view-model
                // episode adapters are refreshed so their check marks match.
                viewModel.selectedEpisode.value = position
                viewModel.mainEpisodeAdapter.notifyDataSetChanged()
                viewModel.fragmentEpisodeAdapter.notifyDataSetChanged()
                dismiss()
            }
        }
        // Publishes the list that matches videoType. For example, "dlgEpisodes" shows
        // serverEpisodes, and any type not listed falls back to fragmentEpisodes.
        viewModel.recommendedItems.value =
            when (videoType) {
                StackTraceDeduplicator.SKIP_TAGS[0] -> viewModel.playbackSpeeds.value
                StackTraceDeduplicator.SKIP_TAGS[1] -> viewModel.qualityOptions.value
                StackTraceDeduplicator.SKIP_TAGS[2] -> viewModel.mainEpisodes.value
                "dlgEpisodes" -> viewModel.serverEpisodes.value
                else -> viewModel.fragmentEpisodes.value
            }

        if (videoType == "dlgEpisodes") {
            viewModel.selectedEpisode.value?.let {
                // The scroll waits 200 ms so the list can lay out first. It is skipped when no
                // episode has been selected.
                binding?.recyclerView?.postDelayed(
                    {
                        binding?.recyclerView?.smoothScrollToPosition(it)
                    },
                    200
                )
            }
        }
        if (videoType == StackTraceDeduplicator.SKIP_TAGS[5]){
            // The last checked item wins. If none is checked, the previous pendingSeekIndex is
            // kept.
            viewModel.fragmentEpisodes.value?.forEachIndexed{ index, mapObj ->
                if (mapObj.isChecked){
                    viewModel.pendingSeekIndex = index
                }
            }
            // With an empty list there is nothing to scroll to.
            if (viewModel.fragmentEpisodes.value.isNullOrEmpty()){
                return
            }
            binding?.recyclerView?.postDelayed(
                {
                    binding?.recyclerView?.smoothScrollToPosition(viewModel.pendingSeekIndex)
                },
                200
            )
        }
    }

    val listAdapter: MapObjAdapter by lazy { MapObjAdapter() }
    val dlgEpisodesAdapter: VideoEpisodeAdapter by lazy { VideoEpisodeAdapter("dlgEpisodes") }

    /**
     * videoType is a val, so the adapter chosen on first access never changes. SKIP_TAGS[2] and
     * SKIP_TAGS[5] share listAdapter, "dlgEpisodes" uses the episode adapter, and every other type
     * uses the generic one.
     */
    val currentAdapter by lazy {
        when (videoType) {
            "dlgEpisodes" -> dlgEpisodesAdapter
            StackTraceDeduplicator.SKIP_TAGS[2], StackTraceDeduplicator.SKIP_TAGS[5] -> listAdapter
            else -> adapter
        }
    }

    override fun getAnimationStyle(): Int {
        return ArchitectureR.style.RightDialogAnimation
    }

    /**
     * It has no members, so the click handler relies on the cast to LandLayoutVideo for player
     * access.
     */
    interface PlayerHost
}

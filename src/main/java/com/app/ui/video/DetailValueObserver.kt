/*
 * Handles another set of the detail screen's LiveData in the same way, with caseIndex choosing the
 * branch and each branch casting the value itself. One branch shows a countdown number in the
 * fullscreen player and the toolbar, and one resets the player UI. Others start playback from a
 * URL, restart the view model's countdownTimer before passing a path to the global connectVideo
 * task, and apply a loaded movie to the player. The default branch clears the server episodes
 * before it requests the TV episodes for the given index.
 */
package com.app.ui.video

import androidx.lifecycle.Observer
import com.apkfuns.logutils.LogUtils
import com.app.databinding2.VideoDetailBinding
import com.app.utils.play.PlayerHelper
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.ktx.setVisibilityIfChanged
import com.common.GlobalViewModel
import com.common.bean.MovieBean

/**
 * The observed value is cast per branch, so a LiveData of the wrong type for its caseIndex throws.
 */
class DetailValueObserver(val activity: DetailActivity, val caseIndex: Int) : Observer<Any?> {

    // caseIndex selects which LiveData of the detail screen this observer handles
    override fun onChanged(it: Any?) {
        when (this.caseIndex) {
            0 -> {
                val value1 = it as Int
                // A value of 5 shows "5" in both places. A value of 0 still sets the text but
                // hides both views, and a negative value only hides them.
                if (value1 >= 0) {
                    val binding = activity.binding as VideoDetailBinding?
                    if (binding?.videoPlayer?.isIfCurrentIsFullscreen() == true) {
                        activity.getPlayer().countDownLayout?.let {
                            it.setVisibilityIfChanged(value1 > 0)
                        }
                        activity.getPlayer().countDownText?.text = value1.toString()
                    }

                    activity.binding?.toolbarBinding?.let { toolbarLayoutBinding ->
                        toolbarLayoutBinding.root.setVisibilityIfChanged(value1 > 0)
                        toolbarLayoutBinding.titleText.text = value1.toString()
                    }
                } else {
                    val binding = activity.binding as VideoDetailBinding?
                    if (binding?.videoPlayer?.isIfCurrentIsFullscreen() == true) {
                        activity.getPlayer().countDownLayout?.let {
                            it.setVisibilityIfChanged(false)
                        }
                    }

                    activity.binding?.toolbarBinding?.let { toolbarLayoutBinding ->
                        toolbarLayoutBinding.root.setVisibilityIfChanged(false)
                    }
                }
            }

            1 -> {
                val value2 = it as Boolean
                if (value2) {
                    val binding = activity.binding as VideoDetailBinding?
                    binding?.videoPlayer?.resetPlayerUi()
                }
            }

            2 -> {
                val url = it as String?
                if ((url != null) && url.isNotEmpty()) {
                    val h = activity.viewModel as DetailViewModel
                    if (h.movie.value != null) {
                        val binding = activity.binding as VideoDetailBinding?
                        val player = binding?.videoPlayer
                        player?.let {
                            PlayerHelper.startPlayback(
                                h,
                                it,
                                url,
                                com.king.video.android.entity.Resolution.R_1920_1080,
                                h.movie.value?.title ?: ""
                            )
                        }
                    }
                }
            }

            3 -> {
                val path = it as String?
                val viewModel = activity.viewModel as DetailViewModel
                // Only video types 1 and 2 act; each path emission cancels and then starts
                // countdownTimer again.
                if (viewModel.videoType.value == 2 || viewModel.videoType.value == 1) {
                    viewModel.countdownTimer.cancel()
                    viewModel.countdownTimer.start()
                    if (!viewModel.isOfflinePlayback) {
                        val binding = activity.binding as VideoDetailBinding?
                        binding?.videoPlayer?.resetPlayerUi()
                    }
                    // The path is set before execute() so that the run uses this emission's path.
                    GlobalViewModel.sharedInstance.connectVideo.setVideoPath(path)
                    LogUtils.i(path)
                    GlobalViewModel.sharedInstance.connectVideo.execute()
                }
            }

            4 -> {
                val movie = it as MovieBean?
                val viewModel = activity.viewModel as DetailViewModel
                if (movie != null) {
                    val player = activity.getPlayer()
                    // isMovie is true only when the type equals "Movie" exactly, with the same
                    // case.
                    player.setIsMovie(movie.type == "Movie")
                    viewModel.loadMovieLife(player)
                    viewModel.actorList()
                }
            }

            else -> {
                val value6 = it as Int?
                val viewModel = activity.viewModel as DetailViewModel
                // postValue applies the null on the main thread after this callback returns, not
                // right away.
                viewModel.serverEpisodes.postValue(null)
                // The value must be non-null even when no request follows.
                val value7 = value6!!
                // The request is sent only when sourceEpisodes has entries.
                if (!viewModel.sourceEpisodes.value.isNullOrEmpty()) {
                    viewModel.requestTvEpisodes(value7)
                }
            }
        }
    }
}

/*
 * One observer class serves several streams of the detail screen: the constructor's caseId picks
 * the branch of onChanged, and each branch casts the value to the type it expects. Case 0 handles
 * playback error pairs by showing player controls, logging failure events or offering an episode
 * switch. Case 1 turns a resolved video source into quality options and starts 720p playback.
 * Cases 2 to 4 toggle the cast button, the episode panel animation and the intro view, and any
 * other id schedules the recommendation list.
 */
package com.app.ui.video

import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.dialog.SwitchDialog
import com.app.utils.play.CcData
import com.app.utils.play.PlayerHelper
import com.norvonor.R.anim
import com.norvonor.base.ArchitectureApplication
import com.norvonor.util.ToastUtil
import com.common.bean.VideoBean
import com.king.video.android.entity.Resolution
import com.king.video.android.entity.VideoSource
import com.common.EventUtil

class DetailObserver(
    private val activity: DetailActivity, private val caseId: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (caseId) {
            0 -> activity.apply {
                // The value must be a Pair of (error type, code); any other non-null type makes
                // this cast throw ClassCastException.
                val (type, code) = data as Pair<Int, Int>
                // Player states 1, 2 and 3 are preparing, playing and buffering
                if (getPlayer().currentState != 1 && getPlayer().currentState != 2 && getPlayer().currentState != 3) {
                    // Type 0 means no error, and offline playback skips every per-type handler
                    // below.
                    if (type != 0 && !viewModel.isOfflinePlayback) {
                        when (type) {
                            400 -> {
                                LogUtils.e("400")
                                getPlayer().showControlsForState(code)
                            }

                            500 -> {
                                // A 500 is handled only for video types other than 0 when the type
                                // is 2 or either episode list is null or empty; for example type 1
                                // with both lists filled is ignored.
                                if (viewModel.videoType.value != 0 && (viewModel.videoType.value == 2 || (viewModel.serverEpisodes.value
                                        ?.isNotEmpty() != true || viewModel.sourceEpisodes.value
                                        ?.isNotEmpty() != true))
                                ) {
                                    LogUtils.i("web 500")
                                    viewModel.countdownTimer.cancel()
                                    getPlayer().showControlsForState(code)
                                    EventUtil.logPlay(viewModel.videoId, "fail", viewModel.videoType.value)
                                }
                            }

                            // 404 applies only to video type 0, and 405 below only to type 1, so a
                            // code for the other type is ignored.
                            404 -> {
                                if (viewModel.videoType.value == 0) {
                                    if (!viewModel.isOfflinePlayback) getPlayer().showControlsForState(
                                        code
                                    )
                                    LogUtils.e("竞品 404")
                                    EventUtil.logPlay(viewModel.videoId, "fail", viewModel.videoType.value)
                                }
                            }

                            405 -> {
                                if (viewModel.videoType.value == 1) {
                                    getPlayer().showControlsForState(code)
                                    LogUtils.e("极速 405")
                                    EventUtil.logPlay(viewModel.videoId, "fail", viewModel.videoType.value)
                                }
                            }
                        }
                    }
                    // This check sits outside the offline guard, so a 404 with code 0 still offers
                    // the switch dialog during offline playback, but only when main episodes
                    // exist.
                    if (type == 404 && code == 0) {
                        if (!viewModel.mainEpisodes.value.isNullOrEmpty()) {
                            SwitchDialog(viewModel).showInActivity(activeActivity)
                        }
                    }
                }
            }

            // The value is a nullable VideoSource; the whole branch is skipped while no movie is
            // loaded.
            1 -> activity.apply {
                val source = data as VideoSource?
                val player = getPlayer()
                viewModel.movie.value?.also { info ->
                    source?.also { CcData.instance.getCcData(viewModel, player, it) }
                    // Quality handling runs only for video type 2 and online playback.
                    if (viewModel.videoType.value == 2 && !viewModel.isOfflinePlayback) {
                        viewModel.countdownTimer.cancel()
                        val videoList = source?.videoList
                        // A null source, null list or empty list all land here: the pending
                        // episode resets to 0, switching is flagged and an error toast shows.
                        if (videoList?.isEmpty() != false) {
                            viewModel.pendingEpisodeIndex = 0
                            viewModel.isSwitching.value = true
                            ToastUtil.show(ArchitectureApplication.createLifecycleCallbacks().getString(R.string.video_load_error), 0)
                        } else {
                            // Two resolutions are dropped; each remaining entry becomes a
                            // VideoBean labelled by its height, with the third argument true only
                            // for 1280x720.
                            viewModel.qualityOptions.value = videoList.filter {
                                it.key != Resolution.R_718_572 && it.key != Resolution.R_852_362
                            }.map {
                                VideoBean(when (it.key) {
                                    Resolution.R_640_360->"360 P"
                                    Resolution.R_852_362->"362 P"
                                    Resolution.R_718_572->"570 P"
                                    Resolution.R_1280_720->"720 P"
                                    Resolution.R_1920_1080->"1080 P"
                                }, 0, it.key == Resolution.R_1280_720, false, videoUrl = it.value.player, videoDef = it.key)
                            }
                            // The non-null assertion throws if the list has no 1280x720 entry;
                            // playback always starts at that resolution, with an empty title when
                            // the movie has none.
                            videoList[Resolution.R_1280_720]!!.also {
                                PlayerHelper.startPlayback(viewModel, player, it.player, Resolution.R_1280_720, viewModel.movie.value?.title ?: "")

                            }
                        }
                    }
                }
            }

            // Only code 0 enables the cast button; null or any other code disables it.
            2 -> activity.apply {
                val code = data as Int?
                binding?.videoPlayer?.also { it.canShowGoogleCast = code == 0 }
            }

            3 -> activity.apply {
                val isShow = data as Boolean
                binding?.contentLayout?.also { contentLayout ->
                    if ((contentLayout.visibility == View.VISIBLE) != isShow) {
                        contentLayout.animation =
                            AnimationUtils.loadAnimation(
                                activeActivity, if (isShow) {
                                    // When showing, the list scrolls to the selected episode
                                    // (which must be non-null) and the adapter refreshes before
                                    // the slide-up animation is chosen.
                                    binding?.commentList?.smoothScrollToPosition(viewModel.selectedEpisode.value!!)
                                    viewModel.mainEpisodeAdapter.notifyDataSetChanged()
                                    anim.dialog_slide_up
                                } else {
                                    anim.dialog_slide_down
                                }
                            ).also { it.start() }
                    }
                }
            }

            4 -> activity.apply {
                // This cast smart-casts data to Boolean for the call below.
                data as Boolean
                animateViewVisibility(data, binding?.introBinding?.root)
            }

            else -> activity.apply {
                data as List<*>?
                if (!data.isNullOrEmpty()) {
                    // Only a non-empty list schedules initRecommend, 200 ms later, on the
                    // recommendation list's view.
                    binding?.recommendList?.postDelayed(::initRecommend, 200)
                }
            }
        }
    }
}

/*
 * Decides, when invoked, whether the current movie or episode is already downloaded, is still
 * downloading, or can be queued, and opens the download screen to match. The landscape flag picks
 * the movie branch. Otherwise the episode branch runs only when the source episode list is
 * non-empty, and if neither holds nothing happens. Each branch asks the task DAO for a completed
 * task, then for an active one, and only then builds a new M3U8Task, so a matching existing task
 * stops a second one from being queued.
 */
package com.app.ui.download

import android.content.Context
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.ToastUtil
import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task

/**
 * As a () -> Unit, an instance can be passed wherever a callback with no arguments is expected,
 * and clarity is copied into each new task.
 */
class DownloadTaskAction(
    private val viewModel: DetailViewModel,
    private val clarity: String,
    private val helper: DownloadHelper,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        if (viewModel.isLandscape.value == true) {
            when {
                // A completed task wins over an active one. Both open DownloadActivity without a
                // task, in mode 0 and mode 1 respectively.
                AppDatabase.instance.m3u8TaskDao().findCompletedByVideo(viewModel.videoId) != null -> {
                    ToastUtil.show("Downloaded", 0)
                    helper.startDownload(0, context, null)
                }

                AppDatabase.instance.m3u8TaskDao().findActiveByVideo(viewModel.videoId) != null -> {
                    helper.startDownload(1, context, null)
                }

                // Only sources whose playerUrl contains ".m3u8" can be downloaded. Here
                // playerTitle supplies the name and playerUrl supplies the URL.
                viewModel.movie.value != null && viewModel.playerUrl.contains(".m3u8") -> {
                    // The movie task uses playerTitle as both name and fileName, sets isTv to
                    // false and sets no season or episode index.
                    val fileBean = M3U8Task()
                    fileBean.name = viewModel.playerTitle
                    fileBean.url = viewModel.playerUrl
                    fileBean.cover = viewModel.movie.value!!.coverUrl
                    fileBean.videoId = viewModel.videoId
                    fileBean.clarity = clarity
                    fileBean.isTv = false
                    // videoType falls back to 0 when it is unset.
                    fileBean.videoServer = viewModel.videoType.value ?: 0
                    fileBean.fileName = viewModel.playerTitle
                    ToastUtil.show("Downloading", 0)
                    helper.startDownload(1, context, fileBean)
                }

                else -> {
                    ToastUtil.show("This Server does not support download", 0)
                }
            }
        } else if (viewModel.sourceEpisodes.value?.isNotEmpty() == true) {
            when {
                // The lookup season is retryCount + 1 with more than one source episode group,
                // else retryCount unchanged, and the episode is selectedEpisode + 1. For example,
                // one group with retryCount 0 and selectedEpisode 4 queries season 0, episode 5.
                // selectedEpisode must hold a value or the !! throws.
                AppDatabase.instance.m3u8TaskDao().findCompletedByEpisode(
                    viewModel.videoId,
                    if ((viewModel.sourceEpisodes.value?.size
                            ?: 0) > 1
                    ) viewModel.retryCount + 1 else viewModel.retryCount,
                    viewModel.selectedEpisode.value!! + 1
                ) != null -> {
                    ToastUtil.show("Downloaded", 0)
                    helper.startDownload(0, context, null)
                }

                // This uses the same season and episode values as the completed check, so both
                // lookups ask about the same episode.
                AppDatabase.instance.m3u8TaskDao().findActiveByEpisode(
                    viewModel.videoId,
                    if ((viewModel.sourceEpisodes.value?.size
                            ?: 0) > 1
                    ) viewModel.retryCount + 1 else viewModel.retryCount,
                    viewModel.selectedEpisode.value!! + 1
                ) != null -> {
                    helper.startDownload(1, context, null)
                }

                // The same .m3u8 rule applies as in the movie branch.
                viewModel.movie.value != null && viewModel.playerUrl.contains(".m3u8") -> {
                    val fileBean = M3U8Task()
                    fileBean.name = viewModel.playerTitle
                    fileBean.fileName = viewModel.playerTitle
                    // seasonIndex is only assigned when there is more than one group.
                    if ((viewModel.sourceEpisodes.value?.size ?: 0) > 1) {
                        fileBean.seasonIndex = viewModel.retryCount + 1
                        // Builds the file name from 1-based indexes, for example
                        // "<playerTitle>/season1/Eps3" with several groups or "<playerTitle>/Eps3"
                        // with one.
                        fileBean.fileName =
                            viewModel.playerTitle + "/season" + (viewModel.retryCount + 1) + "/Eps" + (viewModel.selectedEpisode.value!! + 1)
                    } else {
                        fileBean.fileName =
                            viewModel.playerTitle + "/Eps" + (viewModel.selectedEpisode.value!! + 1)
                    }
                    fileBean.clarity = clarity
                    // epsIndex is 1-based, the same value that is passed to both episode lookups.
                    fileBean.epsIndex = viewModel.selectedEpisode.value!! + 1
                    fileBean.url = viewModel.playerUrl
                    fileBean.cover = viewModel.movie.value!!.coverUrl
                    fileBean.videoId = viewModel.videoId
                    // isTv true marks this as an episode task, unlike the movie branch.
                    fileBean.isTv = true
                    fileBean.videoServer = viewModel.videoType.value ?: 0
                    ToastUtil.show("Downloading", 0)
                    helper.startDownload(1, context, fileBean)
                }

                else -> {
                    ToastUtil.show("This Server does not support download", 0)
                }
            }
        }
    }
}

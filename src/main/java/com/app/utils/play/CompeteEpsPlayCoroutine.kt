/*
 * Plays one fetched episode. If the episode pair is present, its list replaces the fragment
 * episodes and the entry at its index is played; otherwise PlayCcCoroutine is launched on the main
 * dispatcher. If the fetch code is 1, a completed download is replayed, or else a single 1080 P
 * option for the fetched link is started. Any other code is posted as a 404 source state.
 */
package com.app.utils.play

import com.app.utils.LandLayoutVideo
import com.movie.viewmodel2.DetailViewModel
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.common.bean.VideoBean
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.king.video.android.entity.Resolution
import kotlinx.coroutines.Dispatchers

fun CompeteEpsPlayCoroutine(
    episodes: Pair<Int, MutableList<MapObj>>?,
    detailViewModel: DetailViewModel,
    landLayoutVideo: LandLayoutVideo,
    fetchMovie: Pair<String?, Int>
) {
    when {
        // episodes.first indexes into episodes.second, so an index outside the list throws
        // IndexOutOfBoundsException here.
        episodes != null -> {
            detailViewModel.fragmentEpisodes.value = episodes.second
            CcData.playMapObj(
                detailViewModel,
                landLayoutVideo,
                episodes.second[episodes.first]
            )
        }

        else -> {
            detailViewModel.launch(Dispatchers.Main) {
                PlayCcCoroutine(landLayoutVideo)
            }
        }
    }
    if (fetchMovie.second == 1) {
        // During offline playback nothing is started here and no error is posted.
        if (!detailViewModel.isOfflinePlayback) {
            // With more than one source season the path gets a season folder. For example,
            // serverIndex 0 and selectedEpisode 2 give title/season1/Eps3, and with one or no
            // seasons the same episode gives title/Eps3.
            val videoName =
                if ((detailViewModel.sourceEpisodes.value?.size
                        ?: 0) > 1
                ) "${detailViewModel.movie.value?.title}/season${(detailViewModel.serverIndex.value ?: 0) + 1}/Eps${(detailViewModel.selectedEpisode.value ?: 0) + 1}"
                else "${detailViewModel.movie.value?.title}/Eps${(detailViewModel.selectedEpisode.value ?: 0) + 1}"
            // The season argument follows the same rule as the path: serverIndex + 1 with several
            // seasons, 0 otherwise. The episode number is one-based.
            val m3u8Info =
                AppDatabase.instance.m3u8TaskDao.findCompletedByEpisode(
                    detailViewModel.videoId,
                    if ((detailViewModel.sourceEpisodes.value?.size
                            ?: 0) > 1
                    ) (detailViewModel.serverIndex.value ?: 0) + 1 else 0,
                    (detailViewModel.selectedEpisode.value ?: 0) + 1
                )
            // A completed download plays from its local M3U8 path at its stored clarity instead of
            // the fetched link.
            if (m3u8Info != null) {
                PlayerHelper.selectResolution(
                    detailViewModel,
                    landLayoutVideo,
                    M3U8Downloader.getInstance().getM3U8Path(videoName),
                    m3u8Info.clarity,
                    detailViewModel.movie.value?.title ?: ""
                )
            } else {
                // With no download, the quality list becomes one 1080 P entry holding the fetched
                // link, which must be non-null or !! throws.
                detailViewModel.qualityOptions.value =
                    arrayListOf(
                        VideoBean(
                            "1080 P",
                            0,
                            true,
                            isAdd = false,
                            downFinish = false,
                            videoDef = Resolution.R_1920_1080,
                            fetchMovie.first!!
                        )
                    )
                PlayerHelper.startPlayback(
                    detailViewModel,
                    landLayoutVideo,
                    fetchMovie.first!!,
                    Resolution.R_1920_1080,
                    detailViewModel.movie.value?.title ?: ""
                )
            }
        }
    } else {
        // Codes other than 1 are reported as 404 paired with the fetch code.
        GlobalViewModel.sharedInstance.videoSourceState.postValue(
            Pair(
                404,
                fetchMovie.second
            )
        )
    }
}

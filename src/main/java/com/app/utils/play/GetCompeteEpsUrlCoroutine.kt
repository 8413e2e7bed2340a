package com.app.utils.play

import com.app.utils.LandLayoutVideo
import com.movie.viewmodel2.DetailViewModel
import com.common.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GetCompeteEpsUrlCoroutine(
    detailViewModel: DetailViewModel,
    landLayoutVideo: LandLayoutVideo
) {
    try {
        var episodeIndex = detailViewModel.selectedEpisode.value!!
        // Clamps an out-of-range episode index to the last episode; with an empty list this posts
        // -1.
        if (episodeIndex >= (detailViewModel.serverEpisodes.value?.size
                ?: 0)
        ) {
            episodeIndex = (detailViewModel.serverEpisodes.value?.size ?: 1) - 1
            detailViewModel.selectedEpisode.postValue(episodeIndex)
        }
        // The clamp above is posted asynchronously, so these reads use the local clamped index; if
        // it is still out of range, get throws and the catch below reports the error.
        val fetchMovie = CdnSource.videoLink(
            detailViewModel.isLandscape.value!!,
            detailViewModel.serverEpisodes.value?.get(episodeIndex)?.id
        )
        val episodes = CdnSource.subtitles(
            detailViewModel.pendingItems,
            detailViewModel.isLandscape.value!!,
            detailViewModel.serverEpisodes.value?.get(episodeIndex)?.id
        )
        withContext(Dispatchers.Main) {
            CompeteEpsPlayCoroutine(
                episodes,
                detailViewModel,
                landLayoutVideo,
                fetchMovie,
            )
        }
    } catch (e: Throwable) {
        GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(404, -2))
    }
}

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
        // Clamps an out-of-range episode index to the last episode; with an empty list this posts
        // -1.
        if (detailViewModel.selectedEpisode.value!! >= (detailViewModel.serverEpisodes.value?.size
                ?: 0)
        ) {
            detailViewModel.selectedEpisode.postValue(
                (detailViewModel.serverEpisodes.value?.size ?: 1) - 1
            )
        }
        // The clamp above is posted asynchronously, so these reads still see the old index; if it
        // was out of range, get throws and the catch below reports the error.
        val fetchMovie = CdnSource.videoLink(
            detailViewModel.isLandscape.value!!,
            detailViewModel.serverEpisodes.value?.get(detailViewModel.selectedEpisode.value!!)?.id
        )
        val episodes = CdnSource.subtitles(
            detailViewModel.pendingItems,
            detailViewModel.isLandscape.value!!,
            detailViewModel.serverEpisodes.value?.get(detailViewModel.selectedEpisode.value!!)?.id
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

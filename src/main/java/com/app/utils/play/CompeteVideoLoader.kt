/*
 * Looks up the current title on the CDN by type, title, country and release year. On a hit it
 * either prepares a movie for playback or loads a show's season list, and isLandscape is the
 * movie/TV switch in both places. A movie gets its link, subtitles and quality options, playing a
 * subtitled entry or falling back to PlayCcCoroutine. A show gets its seasons posted to
 * sourceEpisodes. Each failing stage posts 404 with its result code to the shared source state.
 */
package com.app.utils.play

import androidx.lifecycle.viewModelScope
import com.app.utils.LandLayoutVideo
import com.movie.viewmodel2.DetailViewModel
import com.apkfuns.logutils.LogUtils
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.king.video.android.entity.VideoType
import com.king.video.videosysdk.FindCdnVideoItemIdByName
import com.king.video.videosysdk.GetCdnVideSeasons
import com.king.video.videosysdk.entry.CdnVideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CompeteVideoLoader {
    fun loadCompeteVideo(
        detailViewModel: DetailViewModel,
        landLayoutVideo: LandLayoutVideo,
        ) {
        // The landscape flag selects MOVIE or TV for the lookup and must already be set, or !!
        // throws.
        val name = detailViewModel.isLandscape.value!!
        val title = detailViewModel.movie.value?.title
        val country = detailViewModel.movie.value?.country
        // Keeps only the text before the first hyphen, so a date of 2019-05-01 yields 2019. With
        // no hyphen or no date the year is null.
        val videoDate = detailViewModel.movie.value?.videoDate?.indexOf("-")?.let {
            if (it >= 0) {
                detailViewModel.movie.value?.videoDate?.substring(
                    0,
                    it
                )
            } else null
        }
        // Result code: 1 found, 0 no resource, -1 network problem, -2 other error
        val fetchCompeteId = try {
            val data = FindCdnVideoItemIdByName(
                if (name) VideoType.MOVIE else VideoType.TV,
                title,
                country,
                videoDate
            ).data
            // Translates the SDK status into the codes above: status -2 becomes -1, status -1
            // becomes 0, and anything else becomes -2.
            if (!data.state) {
                when (data.status) {
                    -2 -> Pair(null, -1)
                    -1 -> Pair(null, 0)
                    else -> Pair(null, -2)
                }
            } else {
                Pair(data.mapObj.toString(), 1)
            }
        } catch (e: Throwable) {
            // Any exception from the lookup, whatever its cause, is reported as a network problem
            // (-1).
            LogUtils.e(e.printStackTrace())
            Pair(null, -1)
        }
        if (fetchCompeteId.second == 1) {
            if (detailViewModel.isLandscape.value!!) {
                // For a movie, the found id is used directly as the item for both the link lookup
                // and the subtitle lookup.
                val (resultStr, resultCode) = CdnSource.videoLink(
                    detailViewModel.isLandscape.value!!,
                    fetchCompeteId.first
                )
                if (resultCode == 1) {
                    // A subtitle result is an index and an episode list. The list is posted and
                    // the indexed entry is played on the main thread; a null result falls back to
                    // PlayCcCoroutine.
                    CdnSource.subtitles(
                        detailViewModel.pendingItems,
                        detailViewModel.isLandscape.value!!,
                        fetchCompeteId.first
                    )?.let { (item, map) ->
                        detailViewModel.fragmentEpisodes.postValue(map)
                        detailViewModel.viewModelScope.launch(Dispatchers.Main) {
                            CcData.playMapObj(detailViewModel, landLayoutVideo, map[item])
                        }
                    } ?: run {
                        detailViewModel.launch(Dispatchers.Main) {
                            PlayCcCoroutine(landLayoutVideo)
                        }
                    }
                    // Quality options and the subtitle value are published only for online
                    // playback. resultStr must be non-null when the code is 1, or !! throws.
                    if (!detailViewModel.isOfflinePlayback) {
                        detailViewModel.qualityOptions.postValue(CdnSource.qualities(resultStr!!))
                        detailViewModel.subtitle.postValue(resultStr)
                    }
                } else {
                    GlobalViewModel.sharedInstance.videoSourceState.postValue(
                        Pair(
                            404,
                            resultCode
                        )
                    )
                }
            } else {
                // For a show, the found id is expanded into seasons, using the same code scheme as
                // the lookup.
                val seasons = try {
                    val dataSeasons = GetCdnVideSeasons(fetchCompeteId.first).data
                    if (!dataSeasons.state) {
                        // The error text alone decides between no resource (0) and a network
                        // problem (-1).
                        if (dataSeasons.err.contains("Not Find Cdn Video Source")) {
                            LogUtils.i("没有资源")
                            Pair(null, 0)
                        } else {
                            LogUtils.i("网络问题 error: %s", dataSeasons.err)
                            Pair(null, -1)
                        }
                    } else {
                        // Each season id becomes a MapObj, while an empty or missing season list
                        // counts as no resource (0).
                        val ssnList = (dataSeasons.mapObj as CdnVideoInfo).ssn_list
                        if (!ssnList.isNullOrEmpty()) {
                            val mutableList = ArrayList<MapObj>()
                            for (season in ssnList) {
                                mutableList.add(MapObj(season.id.toString()))
                            }
                            Pair(mutableList, 1)
                        } else {
                            Pair(null, 0)
                        }
                    }
                } catch (e: Throwable) {
                    Pair(null, -1)
                }
                if (seasons.second == 1) {
                    // No playback starts on this path; only the season list is posted.
                    detailViewModel.sourceEpisodes.postValue(seasons.first)
                } else {
                    GlobalViewModel.sharedInstance.videoSourceState.postValue(
                        Pair(
                            404,
                            seasons.second
                        )
                    )
                }
            }
        } else {
            GlobalViewModel.sharedInstance.videoSourceState.postValue(
                Pair(
                    404,
                    fetchCompeteId.second
                )
            )
        }
    }
}

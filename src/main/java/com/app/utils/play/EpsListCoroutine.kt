/*
 * Loads the episode list of one server for the detail screen and publishes it through the
 * DetailViewModel's live data. A nonzero videoType fetches the list through GetEpisodes and
 * converts it with Moshi from DataMap JSON into VideoGetBean. Type 0 asks CdnSource.episodes for a
 * pair of list and status. Both branches cache lists per server in episodesByServer and reuse that
 * cache once isPreparing is set. The first successful load checks and selects the episode at
 * sourceCount, then sets isPreparing. Before that flag is set, failures post an error pair to
 * GlobalViewModel; after it, they only turn isPlaying back on.
 */
package com.app.utils.play

import android.widget.Toast
import com.app.R
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.ToastUtil
import com.norvonor.util.moshi.MoshiProvider
import com.common.App
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.common.bean.VideoGetBean
import com.king.video.android.entity.VideoType
import com.king.video.core.GetEpisodes
import com.king.video.entity.DataMap

/**
 * 加载单个服务器的剧集列表
 * @param serverIndex 服务器索引
 * @param model 详情页 ViewModel
 */
fun loadEpisodeList(model: DetailViewModel, serverIndex: Int) {
    // A nonzero videoType takes the GetEpisodes path, and type 0 goes to the CdnSource branch
    // further down.
    if (model.videoType.value != 0) {
        // Playback is flagged off while the list loads, and failure paths that keep the current
        // episode set it back to true for the visible server.
        model.isPlaying.postValue(false)
        try {
            // A cached season is only shown while an episode plays; one that starts playing
            // (isPreparing false) is loaded again, which picks its episode.
            if (model.isPreparing && !model.episodesByServer.isNullOrEmpty()) {
                // An empty cached list for this server falls through to a fresh fetch instead of
                // returning.
                if (!model.episodesByServer[serverIndex].isNullOrEmpty()) {
                    model.serverEpisodes.postValue(model.episodesByServer[serverIndex])
                    return
                }
            }
            // The request type is always TV here, whatever nonzero videoType the model holds.
            val type = VideoType.TV
            // This throws if sourceEpisodes is null, the index is out of range, or the id is
            // missing or not numeric, and the catch below handles each of these.
            val id = model.sourceEpisodes.value!![serverIndex].id!!.toLong()
            val getEpisodes = GetEpisodes(type, id)
            val jsonEpisodes = getEpisodes.data
            if (jsonEpisodes?.state == true) {
                // The response is serialized back to JSON and parsed as VideoGetBean so that its
                // mapObj entries become MapObj items.
                val jsonGetVideo: String =
                    MoshiProvider.moshi.adapter(DataMap::class.java).toJson(jsonEpisodes)
                val videoBeanEpisodes: VideoGetBean? =
                    MoshiProvider.moshi.adapter(VideoGetBean::class.java).fromJson(jsonGetVideo)
                val eps: MutableList<MapObj>? = videoBeanEpisodes?.mapObj?.toMutableList()
                if (!eps.isNullOrEmpty()) {
                    // Only the first load checks an episode: index sourceCount if it is in range,
                    // else index 0. For example, sourceCount 5 with 3 episodes checks index 0.
                    if (!model.isPreparing) {
                        if (model.sourceCount < eps.size) {
                            eps[model.sourceCount].isChecked = true
                        } else {
                            eps[0].isChecked = true
                        }
                    }
                    // Only the server currently shown gets its list posted, so a load for another
                    // index only fills the cache.
                    if (serverIndex == model.serverIndex.value) {
                        model.serverEpisodes.postValue(eps)
                    }
                    // The list is cached whether or not it is shown, so switching to this server
                    // later returns it from the cache.
                    model.episodesByServer[serverIndex] = eps
                    if (!model.isPreparing) {
                        if (model.sourceCount < eps.size) {
                            model.selectedEpisode.postValue(model.sourceCount)
                        } else {
                            model.selectedEpisode.postValue(0)
                        }
                        // Set after the first selection, so later calls neither re-check an
                        // episode nor post the source error pairs.
                        model.isPreparing = true
                    }
                } else {
                    // An empty list clears the shown list when this is the current server.
                    if (serverIndex == model.serverIndex.value) {
                        model.serverEpisodes.postValue(null)
                    }
                    if (!model.isPreparing) {
                        // Before preparation, an empty list is reported as a source failure;
                        // videoType 1 picks 405 as the first value and other types pick 500, with
                        // -1 as the second.
                        if (model.videoType.value == 1) {
                            GlobalViewModel.sharedInstance.videoSourceState.postValue(
                                Pair(
                                    405,
                                    -1
                                )
                            )
                        } else {
                            GlobalViewModel.sharedInstance.videoSourceState.postValue(
                                Pair(
                                    500,
                                    -1
                                )
                            )
                        }
                    } else {
                        // Once preparation has happened, an empty list only shows a toast and
                        // resumes playback for the current server.
                        ToastUtil.show(
                            App.application.getString(R.string.video_load_system),
                            Toast.LENGTH_SHORT
                        )
                        if (serverIndex == model.serverIndex.value) {
                            model.isPlaying.postValue(true)
                        }
                    }
                }
            } else {
                // A response whose state is not true is handled like an empty list, but without
                // the toast.
                if (serverIndex == model.serverIndex.value) {
                    model.serverEpisodes.postValue(null)
                }
                if (!model.isPreparing) {
                    if (model.videoType.value == 1) {
                        GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(405, -1))
                    } else {
                        GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(500, -1))
                    }
                } else {
                    if (serverIndex == model.serverIndex.value) {
                        model.isPlaying.postValue(true)
                    }
                }
            }
        } catch (e: Exception) {
            if (serverIndex == model.serverIndex.value) {
                model.serverEpisodes.postValue(null)
            }
            if (!model.isPreparing) {
                // Exceptions before preparation go through VideoSourceLoader's default error, and
                // afterwards playback just resumes.
                VideoSourceLoader.INSTANCE.postErrorDefault(model)
            } else {
                if (serverIndex == model.serverIndex.value) {
                    model.isPlaying.postValue(true)
                }
            }
        }
    } else {
        model.isPlaying.postValue(false)
        try {
            // With no source entries this branch does nothing more and leaves isPlaying false.
            if (!model.sourceEpisodes.value.isNullOrEmpty()) {
                if (model.isPreparing && !model.episodesByServer.isNullOrEmpty()) {
                    if (!model.episodesByServer[serverIndex].isNullOrEmpty()) {
                        model.serverEpisodes.postValue(model.episodesByServer[serverIndex])
                        return
                    }
                }
                // The pair holds the list in first and a status in second; status 1 takes the list
                // path, and any other value is forwarded in the error pair.
                val eps = CdnSource.episodes(model.sourceEpisodes.value?.get(serverIndex)?.id)
                if (eps.second == 1) {
                    if (!model.isPreparing) {
                        // eps.first is cast to MutableList<MapObj> at each use, and the same
                        // sourceCount-or-zero rule as the other branch applies.
                        if (model.sourceCount < (eps.first as MutableList<MapObj>).size) {
                            (eps.first as MutableList<MapObj>)[model.sourceCount].isChecked =
                                true
                        } else {
                            (eps.first as MutableList<MapObj>)[0].isChecked = true
                        }
                    }
                    if (serverIndex == model.serverIndex.value) {
                        model.serverEpisodes.postValue(eps.first as MutableList<MapObj>)
                    }
                    model.episodesByServer[serverIndex] = eps.first as MutableList<MapObj>
                    if (!model.isPreparing) {
                        if (model.sourceCount < (eps.first as MutableList<MapObj>).size) {
                            model.selectedEpisode.postValue(model.sourceCount)
                        } else {
                            model.selectedEpisode.postValue(0)
                        }
                        model.isPreparing = true
                    }
                } else {
                    if (serverIndex == model.serverIndex.value) {
                        model.serverEpisodes.postValue(null)
                    }
                    if (!model.isPreparing) {
                        // The status returned by CdnSource becomes the second value, so the
                        // observer receives it as-is.
                        GlobalViewModel.sharedInstance.videoSourceState.postValue(
                            Pair(
                                404,
                                eps.second
                            )
                        )
                    } else {
                        if (serverIndex == model.serverIndex.value) {
                            model.isPlaying.postValue(true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Unlike the other branch's catch, this one does not clear serverEpisodes.
            if (!model.isPreparing) {
                GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(404, -1))
            } else {
                if (serverIndex == model.serverIndex.value) {
                    model.isPlaying.postValue(true)
                }
            }
        }
    }
}

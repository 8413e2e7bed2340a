/*
 * Loads video sources for a DetailViewModel and publishes the outcome through LiveData. Each
 * loader reads a DataMap from a request object, re-maps it to a VideoGetBean by writing it to JSON
 * and parsing it back with Moshi, then posts either a playable value onto the model or an error
 * pair onto GlobalViewModel.sharedInstance.videoSourceState. Because every result goes out through
 * postValue, these methods can run off the main thread.
 */
package com.app.utils.play

import androidx.lifecycle.MutableLiveData
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.moshi.MoshiProvider
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.common.bean.VideoGetBean
import com.king.video.android.entity.VideoType
import com.king.video.core.GetEpisodes
import com.king.video.core.GetVideoSeasons
import com.king.video.entity.DataMap

/** 处理视频源加载 */
class VideoSourceLoader {

    /**
     * videoType 1 passes the number after the first "." of the chosen path to CdnSource, videoType
     * 2 posts the raw path, and any other videoType posts nothing. Any throwable, including toLong
     * on a non-numeric tail, ends in postErrorDefault.
     */
    fun loadEpisodes(model: DetailViewModel) {
        try {
            val dataMap = GetEpisodes(VideoType.MOVIE, model.videoId.toLong()).data
            val moshi = MoshiProvider.moshi
            val adapter = moshi.adapter(VideoGetBean::class.java)
            val data: VideoGetBean? = adapter.fromJson(moshi.adapter(DataMap::class.java).toJson(dataMap))

            if (data != null && data.state) {
                val mapObjList = data.mapObj
                if (!mapObjList.isNullOrEmpty()) {
                    // 取最后一个匹配的片源，没有匹配时取第一个
                    var targetIndex = 0
                    mapObjList.forEachIndexed { index, item ->
                        val matched = if (model.videoType.value == 1) {
                            item.title == "Streamlare"
                        } else {
                            item.title == "Vidcloud"
                        }
                        if (matched) {
                            targetIndex = index
                        }
                    }
                    // Example: for path "v.12345" indexOf gives 1, so the substring runs from
                    // index 2 to the end and yields "12345", which becomes 12345L. A path without
                    // "." keeps the whole string.
                    if (model.videoType.value == 1) {
                        // 路径中 "." 之后的数字部分
                        val m3u8 = mapObjList[targetIndex].path.substring(
                            mapObjList[targetIndex].path.indexOf(".") + 1, mapObjList[targetIndex].path.length
                        )
                        val pair = CdnSource.streamlareUrl(m3u8.toLong())
                        // Only a second value of 1 counts as success; any other code is forwarded
                        // unchanged as the second half of a 405 pair.
                        if (pair.second == 1) {
                            model.streamUrl.postValue(pair.first!!)
                        } else {
                            GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(405, pair.second))
                        }
                    }
                    if (model.videoType.value == 2) {
                        model.sourcePath.postValue(mapObjList[targetIndex].path)
                    }
                } else {
                    postErrorZero(model)
                }
            } else {
                postErrorDefault(model)
            }
        } catch (e: Throwable) {
            postErrorDefault(model)
        }
    }

    /**
     * Unlike loadEpisodes, state is checked on the raw DataMap before conversion, a null bean is
     * handled like an empty list, and only Exception is caught.
     */
    fun loadSeasons(model: DetailViewModel) {
        try {
            val dataMap = GetVideoSeasons(model.videoId.toLong()).data
            if (dataMap.state) {
                val adapter = MoshiProvider.adapter(VideoGetBean::class.java)
                val data: VideoGetBean? = adapter.fromJson(MoshiProvider.adapter(DataMap::class.java).toJson(dataMap))
                val mapObjList = data?.mapObj
                if (!mapObjList.isNullOrEmpty()) {
                    (model.sourceEpisodes as MutableLiveData<List<MapObj>>).postValue(mapObjList)
                } else {
                    postErrorZero(model)
                }
            } else {
                postErrorDefault(model)
            }
        } catch (e: Exception) {
            postErrorDefault(model)
        }
    }

    /**
     * The first value follows videoType, 405 for type 1 and 500 otherwise; -1 marks a failed
     * response or a thrown exception.
     */
    fun postErrorDefault(model: DetailViewModel) {
        if (model.videoType.value == 1) {
            GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(405, -1))
        } else {
            GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(500, -1))
        }
    }

    /**
     * Uses the same first values as postErrorDefault, with 0 marking a response whose source list
     * was null or empty.
     */
    fun postErrorZero(model: DetailViewModel) {
        if (model.videoType.value == 1) {
            GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(405, 0))
        } else {
            GlobalViewModel.sharedInstance.videoSourceState.postValue(Pair(500, 0))
        }
    }

    companion object {
        val INSTANCE: VideoSourceLoader = VideoSourceLoader()

        val SECONDARY_INSTANCE: VideoSourceLoader = VideoSourceLoader()
    }
}

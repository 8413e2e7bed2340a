/*
 * Fetches the server list of a TV title and turns one server into a source path posted on
 * model.sourcePath. The GetVideoServers response goes through Moshi from DataMap JSON into
 * VideoGetBean. The code then picks the last server whose title matches the one wanted for the
 * current videoType. Type 1 asks CdnSource.streamlareUrl for the path, and type 2 builds it from
 * the movie's videoPath. Any exception falls back to VideoSourceLoader's default error.
 */
package com.app.utils.play

import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.moshi.MoshiProvider
import com.common.GlobalViewModel
import com.common.bean.VideoGetBean
import com.king.video.android.entity.VideoType
import com.king.video.core.GetVideoServers
import com.king.video.entity.DataMap

/**
 * TV 剧集加载
 * 加载电视剧的服务器列表和标题
 * @param videoId 视频 ID
 * @param model 详情页 ViewModel
 */
fun loadTvEpisodes(videoId: Long, model: DetailViewModel) {
    try {
        val tv = GetVideoServers(VideoType.TV, videoId)
        val jsonTV = tv.data
        var videoServerTV: VideoGetBean? = null
        videoServerTV =
            MoshiProvider.moshi.adapter(VideoGetBean::class.java)
                .fromJson(MoshiProvider.moshi.adapter(DataMap::class.java).toJson(jsonTV))
        var serverId: String? = null
        // 取最后一个 Streamlare（videoType 为 1 时）或 Vidcloud 服务器的下标
        videoServerTV?.mapObj?.takeIf { it.isNotEmpty() }?.let {
            // j stays 0 when no title matches, so the first server is used; with matches at
            // indexes 1 and 3, index 3 wins.
            var j: Int = 0
            for ((index, value) in it.withIndex()) {
                if (model.videoType.value == 1) {
                    if (value.title.equals("Streamlare")) {
                        j = index
                    }
                } else {
                    if (value.title.equals("Vidcloud")) {
                        j = index
                    }
                }
            }
            if (model.videoType.value == 1) {
                val titleResult = CdnSource.streamlareUrl(it[j].id!!.toLong())
                // Status 1 posts the returned path, and any other status is posted with 405 as the
                // first value.
                if (titleResult.second == 1) {
                    model.sourcePath.postValue(titleResult.first!!)
                } else {
                    GlobalViewModel.sharedInstance.videoSourceState.postValue(
                        Pair(
                            405,
                            titleResult.second
                        )
                    )
                }
            }

            if (model.videoType.value == 2) {
                serverId = it[j].id
                // Every "tv" in videoPath becomes "watch-tv", then a dot and the server id are
                // appended.
                model.sourcePath.postValue("${model.movie.value?.videoPath?.replace("tv", "watch-tv")}.${serverId}")
            }
        }
    } catch (e: Exception) {
        VideoSourceLoader.INSTANCE.postErrorDefault(model)
    }
}

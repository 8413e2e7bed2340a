package com.app.utils.play

import com.common.bean.MapObj
import com.common.bean.VideoBean
import com.king.video.android.GetVideoM3u8ByStreamID
import com.king.video.android.GetVideoPlayerByStreamlare
import com.king.video.android.entity.Resolution
import com.king.video.android.entity.StreamlareInfo
import com.king.video.android.entity.VideoType
import com.king.video.videosysdk.GetCdnVideEpiList
import com.king.video.videosysdk.GetCdnVideoInfo
import com.king.video.videosysdk.GetCdnVideoSubtitleList
import com.king.video.videosysdk.entry.EpiInfo
import com.king.video.videosysdk.entry.SubTitleInfo

/**
 * The CDN and Streamlare look-ups of the play helpers. Each answers (value, code), code 1 found,
 * 0 no resource, -1 a failed request.
 */
object CdnSource {
    private fun type(isMovie: Boolean) = if (isMovie) VideoType.MOVIE else VideoType.TV

    /** The play link of a CDN movie or episode. */
    fun videoLink(isMovie: Boolean, id: String?): Pair<String?, Int> {
        val data = GetCdnVideoInfo(type(isMovie), id).data
        return if (data.state) Pair(data.mapObj as String, 1) else Pair(null, -1)
    }

    /** The CDN subtitles after the app's own, with the index of the one to show; null when none. */
    @Suppress("UNCHECKED_CAST")
    fun subtitles(appSubtitles: List<Any>, isMovie: Boolean, id: String?): Pair<Int, MutableList<MapObj>>? {
        val data = GetCdnVideoSubtitleList(type(isMovie), id).data
        val app = appSubtitles.filterIsInstance<MapObj>()
        val (index, list) = when {
            data.state -> MapObj.factory.mergeSubtitles(data.mapObj as List<SubTitleInfo>, app)
            app.isNotEmpty() -> MapObj.factory.chooseAppSubtitle(app)
            else -> return null
        }
        return Pair(index, list.toMutableList())
    }

    /** The one quality a CDN link plays in. */
    fun qualities(link: String): MutableList<VideoBean> =
        arrayListOf(VideoBean("1080 P", 0, true, videoDef = Resolution.R_1920_1080, videoUrl = link))

    /** The episodes of a CDN season. */
    @Suppress("UNCHECKED_CAST")
    fun episodes(seasonId: String?): Pair<MutableList<MapObj>?, Int> {
        val data = GetCdnVideEpiList(seasonId).data
        if (!data.state) return Pair(null, -1)
        val list = MapObj.factory.fromEpisodes(data.mapObj as List<EpiInfo>)
        return if (list.isEmpty()) Pair(null, 0) else Pair(list.toMutableList(), 1)
    }

    /** The stream URL behind a Streamlare server. */
    fun streamlareUrl(serverId: Long): Pair<String?, Int> {
        val info = GetVideoPlayerByStreamlare(serverId).data
        if (!info.state) return Pair(null, -1)
        val stream = GetVideoM3u8ByStreamID((info.mapObj as StreamlareInfo).videoID).data
        return if (stream.state) Pair(stream.mapObj.toString(), 1) else Pair(null, 0)
    }
}

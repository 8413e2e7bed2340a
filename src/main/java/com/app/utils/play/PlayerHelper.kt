/*
 * Drives playback state on the detail screen: switching videos, resetting and saving progress, and
 * starting the player at a chosen resolution. selectTab cancels any active movie load and resets
 * the model through resetState, which first saves history to the database. It then queries servers
 * and related movies for the new id. selectResolution publishes a single checked quality option
 * and hands off to startPlayback, which fills CastManager's fields, configures the LandLayoutVideo
 * player and starts it.
 */
package com.app.utils.play

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.app.utils.LandLayoutVideo
import com.app.utils.cast.CastManager
import com.movie.viewmodel2.DetailViewModel
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.bean.VideoBean
import com.common.database.AppDatabase
import com.google.android.material.tabs.TabLayout
import com.king.video.android.entity.Resolution

object PlayerHelper {
/**
 * 切换视频源 Tab：重置状态 + 重新加载
 */
fun selectTab(
    mModel: DetailViewModel,
    layout: TabLayout?,
    id: Int
) {
    mModel.setMuted(false)
    mModel.setLoading(false)
    // 取消正在进行的加载
    val job = mModel.movieLoadJob
    // Only an active job is cancelled, and a finished or absent one is left alone.
    if (job != null && job.isActive) {
        val currentJob = mModel.movieLoadJob
        if (currentJob != null) currentJob.cancel()
    }
    // This must run before videoId changes, because resetState saves history for the movie still
    // held in the model.
    resetState(mModel)
    val videoId = id
    mModel.videoId = videoId
    mModel.isEpisodeChanged.value = true
    // Old tab listeners are removed before the servers are queried again for the new id.
    layout?.clearOnTabSelectedListeners()
    mModel.queryMovieServer()
    mModel.getLikeMovies()

    EventUtil.logPlay(mModel.videoId, "start")
}

/**
 * 重置播放状态
 */
fun resetState(model: DetailViewModel) {
    // 保存当前历史记录
    saveHistory(model)
    // The movie is cleared only after saveHistory above has used it.
    model.movie.value = null
    model.sourceEpisodes.value = null
    model.serverEpisodes.value = null
    model.relatedMovies.value = null
    model.currentServerIndex = 0
    model.episodesByServer.clear()
    model.isOfflinePlayback = false
    model.startPositionMs = 0
    model.lastPositionMs = 0
    model.playedSeconds = 0
    model.bufferedSeconds = 0
    model.currentEpisodeIndex = 0
    model.sourceCount = 0
    model.isPlayerActive = false
    model.isVideoReady.value = false
    model.isLandscape.value = false
    model.serverIndex.value = 0
    model.fragmentEpisodes.value = null
    model.pendingItems.clear()
    model.qualityOptions.value = null
    model.videoType.value = 0
    model.subtitle.value = null
    model.playerTitle = ""
    model.playerUrl = ""
    // With isPreparing false, the next episode load checks and selects an episode again.
    model.isPreparing = false
    model.lastSeriesId = null
    model.isFullscreen = false
    model.isLocked = false
    model.videoServer = -1
}

/**
 * 保存播放历史记录
 */
fun saveHistory(model: DetailViewModel) {
    // startPositionMs is stored as progress and lastPositionMs as sumProgress, and nothing is
    // written when movie is null.
    model.movie.value?.progress = model.startPositionMs
    model.movie.value?.sumProgress = model.lastPositionMs
    model.movie.value?.watchLast = System.currentTimeMillis()
    // This throws if isLandscape holds null, and the season and episode fields are written only
    // outside landscape.
    if (!model.isLandscape.value!!) {
        model.movie.value?.seasonsTv = model.retryCount
        model.movie.value?.episodesTv = model.selectedEpisode.value ?: 0
    }
    // This throws if videoType holds null.
    model.movie.value?.server = model.videoType.value!!
    model.movie.value?.let { movie ->
        AppDatabase.movieDao.updateMovie(movie) // MovieDaoImpl: stamps play_time, keeps the collection
    }
}

/**
 * 切换分辨率
 */
fun selectResolution(
    model: DetailViewModel,
    land: LandLayoutVideo,
    url: String,
    name: String,
    title: String?
) {
    val options: MutableLiveData<List<VideoBean>?> = model.qualityOptions
    // The list holds only the chosen quality, marked checked, so the options show just that one
    // entry.
    val arrayList = arrayListOf<VideoBean>().apply {
        add(
            VideoBean(
                name,
                isChecked = true,
                videoDef = when (name) {
                    "360P" -> Resolution.R_640_360
                    "720P" -> Resolution.R_1280_720
                    "1080P" -> Resolution.R_1920_1080
                    else -> Resolution.R_1280_720
                },
                videoUrl = url
            )
        )
    }
    options.postValue(arrayList)
    // Names other than 360P, 720P and 1080P fall back to 1280x720, matching the list entry above.
    val resolution = when (name) {
        "360P" -> Resolution.R_640_360
        "720P" -> Resolution.R_1280_720
        "1080P" -> Resolution.R_1920_1080
        else -> Resolution.R_1280_720
    }
    startPlayback(model, land, url, resolution, title)
}

/**
 * 启动播放
 */
fun startPlayback(
    model: DetailViewModel,
    land: LandLayoutVideo,
    pathUrl: String,
    res1: Resolution,
    title: String?
) {
    CastManager.castSource = model.videoId
    CastManager.mediaTitle = title
    CastManager.mediaUrl = pathUrl
    CastManager.playbackPosition = 0
    // A pending lastSeriesId becomes the seek start position and is cleared at the end, so it
    // applies to this start only.
    model.lastSeriesId?.let {
        (land.currentPlayer as LandLayoutVideo).setSeekOnStart(it.toLong())
    }
    model.playerTitle = title ?: ""
    model.playerUrl = pathUrl
    (land.currentPlayer as LandLayoutVideo).apply {
        // definitionName is set by the reverse of the name-to-resolution mapping, and other
        // resolutions leave it unchanged.
        if (res1 == Resolution.R_1280_720) {
            definitionName = "720P"
        } else if (res1 == Resolution.R_1920_1080) {
            definitionName = "1080P"
        } else if (res1 == Resolution.R_640_360) {
            definitionName = "360P"
        }
        resolution = res1
        if (!mIfCurrentIsFullscreen) {
            mTitleTextView.visibility = View.GONE
        }
        // VIP status selects setUp, and other users get setUpLazy; this throws if vipStatus holds
        // null.
        if (GlobalViewModel.sharedInstance.vipStatus.value!!) {
            activePlayer.setUp(pathUrl, mCache, title)
        } else {
            activePlayer.setUpLazy(pathUrl, mCache, null, null, title)
        }
        hideBottomControls()
    }
    // Each start gets a new id, built as a name-based UUID from the device id plus the current
    // time.
    model.currentVideoUrl = java.util.UUID.nameUUIDFromBytes((PreferenceStore.getDeviceId() + System.currentTimeMillis()).toByteArray()).toString()
    (land.currentPlayer as LandLayoutVideo).startPlayLogic()
    // If the video was already ready, the newly started player is paused straight away.
    if (model.isVideoReady.value == true) {
        (land.currentPlayer as LandLayoutVideo).onVideoPause()
    }
    model.lastSeriesId = null
}
}

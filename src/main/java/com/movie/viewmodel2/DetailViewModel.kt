/*
 * Holds the state of a video detail and player screen: the movie record, its episode lists per
 * server, playback flags and counters, and the adapters bound to them. playMovie starts a session
 * by choosing offline or online playback, reading the stored record and then requesting
 * recommendations and the server list. Picking a main-list entry runs resetAndPlay, which clears
 * the per-episode state, sets videoType from the entry's title and calls loadMovieLife to pick a
 * loader. Episode selection is kept as isChecked flags on shared MapObj items, changed in place,
 * so the adapters must be notified after each change. Loaders and helpers are handed this instance
 * instead of separate values.
 */
package com.movie.viewmodel2

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.home.adapter.MovieAdapter
import com.home.adapter.TypedContentAdapter
import com.app.adapter.video.ActorAdapter
import com.app.adapter.video.VideoDownAdapter
import com.app.adapter.video.VideoEpisodeAdapter
import com.app.dialog.PauseVideoAdDialog
import com.app.utils.LandLayoutVideo
import com.app.utils.play.CcData
import com.app.utils.play.CompeteVideoLoader
import com.app.utils.play.PlayerHelper
import com.app.utils.play.VideoSourceLoader
import com.app.utils.play.loadEpisodeList
import com.app.utils.play.loadTvEpisodes
import com.norvonor.base.BaseViewModel
import com.norvonor.net.launchRequestInViewModel
import com.norvonor.util.ToastUtil
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.bean.ActorBean
import com.common.bean.MapObj
import com.common.bean.MovieBean
import com.common.bean.VideoBean
import com.common.database.AppDatabase
import com.common.m3u8.M3U8Downloader
import com.common.m3u8.bean.M3U8Task
import com.common.net.LikeMoviesCoroutine
import com.common.net.MovieServiceCoroutine
import com.common.net.Repository
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class DetailViewModel : BaseViewModel() {
    /** 当前使用的资源站序号 */
    var videoServer = -1

    /**
     * resetAndPlay saves history only while this is true, then sets it to false.
     */
    var isPlayerActive = false

    var playerState = 0

    val isLoading = MutableLiveData(false)

    /**
     * Set by playMovie; getLikeMovies does nothing while it is 0 or negative.
     */
    var videoId = 0 // 影视id

    /** 是否锁定屏幕 */
    var isLocked = false

    /** 是否已收藏 */
    val isCollected: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Written by selectEpisode only after the isChecked flags have been updated.
     */
    val selectedEpisode = MutableLiveData<Int>(0)

    /** 标记当前使用的服务器下标值 */
    val serverIndex = MutableLiveData<Int>(0)

    /** 标记播放器是否处于播放状态 */
    val isPlaying = MutableLiveData<Boolean>(false)

    /** 切换全屏 */
    val isLandscape = MutableLiveData<Boolean>(false)

    val recommendedItems = MutableLiveData<List<Any>>()

    /** 当前影视的选集列表 */
    val mainEpisodes: MutableLiveData<MutableList<MapObj>> = MutableLiveData()

    /**
     * Nullable because resetAndPlay empties it; onEpisodeSelected(false, …) reads it with !!, so
     * it must be loaded first.
     */
    val fragmentEpisodes: MutableLiveData<MutableList<MapObj>?> = MutableLiveData()

    var pendingItems: ArrayList<Any> = ArrayList()

    /** 倍速列表 */
    val playbackSpeeds: MutableLiveData<List<VideoBean>> = MutableLiveData()

    /** 标记清晰度列表 */
    val qualityOptions: MutableLiveData<List<VideoBean>?> = MutableLiveData()

    var pendingSeekIndex = 0

    val movie: MutableLiveData<MovieBean> = MutableLiveData() // 保存影视信息

    /** The source path that the video connection fetches and plays. */
    val sourcePath: MutableLiveData<String> = MutableLiveData()

    /** 当前资源站的原始选集数据 */
    val sourceEpisodes: MutableLiveData<List<MapObj>> = MutableLiveData()

    /** 当前资源站 */
    val serverEpisodes: MutableLiveData<MutableList<MapObj>> = MutableLiveData()

    /**
     * Episode lists keyed by server index; selectEpisode clears the flags of the list under
     * currentServerIndex, and resetAndPlay empties the map.
     */
    val episodesByServer: MutableMap<Int, MutableList<MapObj>> = mutableMapOf()

    /**
     * Trails serverIndex until the next selectEpisode, so it names the server whose list may still
     * hold a checked episode.
     */
    var currentServerIndex = 0

    /** 原始资源站站点名称 */
    var sourceName = ""

    /** 原始资源站标签 */
    var sourceTag = ""

    val isVideoReady = MutableLiveData(false)

    /** 是否正在缓冲 */
    val isBuffering = MutableLiveData<Boolean>(false)

    // 返回当前 fragmentEpisodes 对应的适配器
    val fragmentEpisodeAdapter: VideoEpisodeAdapter by lazy(FragmentEpisodeAdapterFactory)

    /** 是否是离线播放 */
    var isOfflinePlayback = false

    /** Set by the share dialog: true when the user shared, false when they went to VIP. */
    @JvmField var shareClicked = false

    /**
     * Filled from the stored record's progress in playMovie and reset to null on each episode
     * change.
     */
    var lastSeriesId: Long? = null

    var isPreparing = false

    val isSwitching = MutableLiveData<Boolean>(false)

    var startPositionMs = 0L;
    var lastPositionMs = 0L;
    var playedSeconds = 0
    var bufferedSeconds = 0

    /**
     * Set to true by resetAndPlay before the new load starts.
     */
    @JvmField
    val isEpisodeChanged = MutableLiveData<Boolean>(false)

    /** 当前季总剧集数 */
    var sourceCount: Int = 0

    /**
     * Offline it is the download position less one (pos 3 gives 2, pos 0 stays 0); online it is
     * the stored seasonsTv.
     */
    @JvmField
    var currentEpisodeIndex = 0

    /** A type-1 source's stream address, played as the one 1080P option. */
    val streamUrl = MutableLiveData<String>()

    /**
     * The countdown sets it to -1 when a type-2 source runs out of time.
     */
    var pendingEpisodeIndex = 0

    var isFullscreen = false

    /**
     * 0, 1 or 2, set from the main entry titles "#1", "#2" and "#3"; it picks the loader, the
     * server icon and whether the countdown reports failure.
     */
    val videoType: MutableLiveData<Int> = MutableLiveData(0)

    val subtitle: MutableLiveData<String> = MutableLiveData()

    /** 影视名称 */
    @JvmField
    var playerTitle = ""

    /** 当前播放视频的url */
    @JvmField
    var playerUrl = ""

    /** 选集 Adapter */
    val mainEpisodeAdapter: VideoEpisodeAdapter by lazy(MainEpisodeAdapterFactory)

    @JvmField
    var currentVideoUrl = ""

    var retryCount = 0

    val qualityAdapter: VideoDownAdapter by lazy(QualityAdapterFactory)

    /**
     * Built eagerly, unlike the adapters created through lazy factories.
     */
    val recommendAdapter: MovieAdapter = MovieAdapter()

    /**
     * Example: videoType 1 gives img_video_server2, 2 gives img_video_server3, and 0 or any other
     * value gives img_video_server1.
     */
    val mainIconRes: LiveData<Int> = videoType.map {
        when (it) {
            1 -> R.mipmap.img_video_server2
            2 -> R.mipmap.img_video_server3
            else -> R.mipmap.img_video_server1
        }
    }

    // 剧集点击处理
    @SuppressLint("NotifyDataSetChanged")
    val episodeClickListener: (View, MapObj?, Int) -> Unit = { _, _, position ->
        selectEpisode(position)
    }

    /**
     * 60 秒倒计时
     */
    var countdownTimer = object : CountDownTimer(60_000, 1000) {
        // Ticks do nothing; only the end of the full 60 seconds matters.
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // Only a type-2 source is treated as failed: the pending episode is cleared,
            // isSwitching is raised and a "fail" play event is logged.
            if (videoType.value == 2) {
                pendingEpisodeIndex = -1
                isSwitching.value = true
                EventUtil.logPlay(videoId, "fail", videoType.value)
            }
        }
    }

    /** 当前推荐影视列表  */
    val relatedMovies: MutableLiveData<List<MovieBean>?> = MutableLiveData()

    /** 是否正在请求推荐影视列表  */
    val isRequesting = MutableLiveData(false)

    val isMuted = MutableLiveData(false)

    /**
     * Holds the single running load so that loadMovieLife can cancel it before starting another.
     */
    var movieLoadJob: Job? = null

    var isInBackground = false

    var isAutoPlay = false

    /** The servers of a TV episode, fetched off the main thread. */
    fun tvEpisodes(episodeId: Long) {
        // The loader runs on the IO dispatcher and is given this view model.
        viewModelScope.launch(Dispatchers.IO) { loadTvEpisodes(episodeId, this@DetailViewModel) }
    }

    /** The episodes of a season (server tab), fetched off the main thread. */
    fun requestTvEpisodes(serverIndex: Int) {
        viewModelScope.launch(Dispatchers.IO) { loadEpisodeList(this@DetailViewModel, serverIndex) }
    }

    companion object {
        /**
         * Requests the movie only while movie has no value, so repeat calls after a successful
         * load do nothing.
         */
        fun fetchMovieIfAbsent(viewModel: DetailViewModel) {
            if (viewModel.movie.value == null) {
                viewModel.launchRequestInViewModel({ MovieDataLoader(viewModel)() }, MovieRequestBlock(viewModel))
            }
        }
    }

    /** Loads the cast of the current video into actors. */
    fun actorList() = launchRequestInViewModel({ ActorListLoader(this)() }, DetailRequestInit(this))

    /**
     * Runs only for a positive videoId; isRequesting is set to false before the request starts.
     */
    fun getLikeMovies() {
        videoId.takeIf { it > 0 }?.let { videoId ->
            isRequesting.value = false
            launchRequestInViewModel(
                { Repository.executeHttp(LikeMoviesCoroutine(videoId)) },
                {
                    // DetailListUpdater handles the result and DetailErrorHandler the failure,
                    // each given this view model.
                    onSuccess = DetailListUpdater(this@DetailViewModel)
                    onFailure = DetailErrorHandler(this@DetailViewModel)
                }
            )
        }
    }

    /**
     * 选集
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectEpisode(position: Int) {
        // 更新选中状态
        val clickObj = serverEpisodes.value?.get(position)
        // Tapping the episode that is already checked changes nothing.
        if (serverEpisodes.value != null && clickObj != null && clickObj.isChecked) {
            LogUtils.v("Can't choose yourself")
            return
        }

        // 切换临时 currentServerIndex = 上一次的值
        if (currentServerIndex != serverIndex.value) {
            episodesByServer[currentServerIndex]?.forEach { it.isChecked = false }
            currentServerIndex = serverIndex.value ?: 0
        }

        // Unchecks every item and checks the tapped one in place, so the adapters are not told of
        // the change by any list update.
        serverEpisodes.value?.forEach { it.isChecked = false }
        val currentEpisode = serverEpisodes.value?.get(position)
        currentEpisode?.isChecked = true

        mainEpisodeAdapter.notifyDataSetChanged()
        fragmentEpisodeAdapter.notifyDataSetChanged()

        // Set last so observers see the flags already updated.
        selectedEpisode.value = position
    }

    fun loadMovieLife(videoPlayer: LandLayoutVideo) {
        // Cancelling first keeps only one load writing into this view model at a time.
        movieLoadJob?.cancel()
        movieLoadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null or non-zero videoType goes to VideoSourceLoader: loadEpisodes in
                // landscape, loadSeasons otherwise. Type 0 goes to CompeteVideoLoader with the
                // player.
                if (videoType.value == null || videoType.value != 0) {
                    if (isLandscape.value == true) {
                        VideoSourceLoader.INSTANCE.loadEpisodes(this@DetailViewModel)
                    } else {
                        VideoSourceLoader.INSTANCE.loadSeasons(this@DetailViewModel)
                    }
                } else {
                    CompeteVideoLoader.loadCompeteVideo(this@DetailViewModel, videoPlayer)
                }
            } catch (e: CancellationException) {
                LogUtils.e(" CancellationException " + e.message)
            }
        }
    }

    /**
     * 更新收藏 或 取消
     */
    fun toggleCollect() {
        // Does nothing while movie has no value; the LiveData flag flips before the database call.
        movie.value?.let {
            if (isCollected.value == true) {
                isCollected.value = false
                AppDatabase.instance.movieDao.insertMovie(it) // MovieDaoImpl: leaves the collection
            } else {
                isCollected.value = true
                AppDatabase.instance.movieDao.upsertMovie(it) // MovieDaoImpl: collects
                // The click event is logged only when collecting.
                EventUtil.logEvent("click_collect", HashMap<String, Any>().apply {
                    put("what", "collect")
                    putAll(mapOf("video_id" to videoId))
                })
            }
        }
    }

    /**
     * 点击切换
     * @param isMain true:主线 false:副线
     * @param position 下标
     */
    fun onEpisodeSelected(isMain: Boolean, videoPlayer: LandLayoutVideo, position: Int) {
        // Requires the chosen list to be loaded and position to be in range.
        val currentList = if (isMain) mainEpisodes.value!! else fragmentEpisodes.value!!
        if (currentList[position].isChecked) {
            LogUtils.e("Can't choose yourself")
            return
        }
        // Reads the same list again and unchecks all of it; the main branch rechecks through
        // resetAndPlay, while the other branch checks the item itself and plays it through CcData.
        val currentList2 = if (isMain) mainEpisodes.value!! else fragmentEpisodes.value!!
        currentList2.forEach { it.isChecked = false }
        if (isMain) {
            resetAndPlay(position, videoPlayer)
        } else {
            fragmentEpisodes.value!![position].isChecked = true
            CcData.playMapObj(this, videoPlayer, fragmentEpisodes.value!![position])
        }
    }

    fun resetAndPlay(position: Int, videoPlayer: LandLayoutVideo) {
        // 记录切集前状态,为下一集做准备
        if (isPlayerActive) PlayerHelper.saveHistory(this)
        isPreparing = false
        isPlayerActive = false
        isVideoReady.value = false
        isOfflinePlayback = false
        startPositionMs = 0
        lastPositionMs = 0
        playedSeconds = 0
        bufferedSeconds = 0
        fragmentEpisodes.value = null
        sourceEpisodes.value = null
        serverEpisodes.value = null
        subtitle.value = null
        playerTitle = ""
        playerUrl = ""
        qualityOptions.value = null
        episodesByServer.clear()
        // 重置服务器index
        serverIndex.value = 0
        currentServerIndex = 0
        lastSeriesId = null
        // mainEpisodes is not cleared by the reset, so the chosen entry can still be checked here.
        mainEpisodes.value!![position].isChecked = true
        // Titles other than these three leave videoType as it was. Example: "#2" sets 1, so
        // loadMovieLife uses VideoSourceLoader and the icon becomes img_video_server2.
        when (mainEpisodes.value!![position].title) {
            "#1" -> videoType.value = 0
            "#2" -> videoType.value = 1
            "#3" -> videoType.value = 2
        }
        isEpisodeChanged.value = true
        // Starts loading only after the reset, so the loaders see server index 0, no series id and
        // empty episode lists. A running movieLoadJob is cancelled by loadMovieLife before the
        // new one starts.
        loadMovieLife(videoPlayer)
        // Any pause ad still showing is dismissed once the new load has been started.
        PauseVideoAdDialog.dismiss()
    }

    /**
     * 离线 / 在线区分处理
     */
    fun playMovie(videoPlayer: GSYVideoPlayer, vId: Int, pos: Int, arrSize: Int, isDownloaded: Boolean) {
        // The shared source state is cleared to Pair(0, -1) and null before either mode starts.
        val sharedInstance = GlobalViewModel.sharedInstance
        sharedInstance.videoSourceState.setValue(Pair(0, -1))
        sharedInstance.videoSource.setValue(null)
        isOfflinePlayback = isDownloaded
        // Offline files play through the IJK player manager with MediaCodec and its texture turned
        // off, and isReady is false; online sets isReady to true.
        if (isDownloaded) {
            sharedInstance.isReady = false
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager::class.java)
            GSYVideoType.disableMediaCodec()
            GSYVideoType.disableMediaCodecTexture()
        } else {
            sharedInstance.isReady = true
        }
        videoId = vId
        val appDatabase: AppDatabase = AppDatabase.instance
        // The stored record is read in both modes; online it supplies the last position, and in
        // both modes it supplies progress.
        val result = appDatabase.movieDao.getMovieById(vId)
        if (isDownloaded) {
            currentEpisodeIndex = if (pos < 1) pos else pos - 1
            // Example: arrSize 10 gives sourceCount 9.
            sourceCount = arrSize - 1
            // With no completed task for this episode nothing is played here and videoServer keeps
            // its value.
            val task: M3U8Task? = appDatabase.m3u8TaskDao.findCompletedByEpisode(vId, pos, arrSize)
            if (task != null) {
                videoServer = task.videoServer
                // Offline playback expects a LandLayoutVideo player; upDown is set before the
                // resolution is chosen.
                val video = videoPlayer as LandLayoutVideo
                video.upDown = true
                val m3U8Path = M3U8Downloader.getInstance().getM3U8Path(task.fileName)
                PlayerHelper.selectResolution(
                    this,
                    video,
                    m3U8Path,
                    task.clarity,
                    task.name
                )
            }
        } else {
            // Online playback resumes from the stored season, episode count and server.
            if (result != null) {
                currentEpisodeIndex = result.seasonsTv //最新播放季集
                sourceCount = result.episodesTv
                videoServer = result.server
            }
        }
        if (result != null) {
            lastSeriesId = result.progress
        }
        // Both requests run after videoId and the indexes are set, since they read them.
        getLikeMovies() // 加载推荐影视
        queryMovieServer()
        EventUtil.logPlay(videoId, "start")
    }

    // 请求对应资源服务器列表
    fun queryMovieServer() {
        // LineListLoaded handles the server list and OnLoadFailed the failure.
        launchRequestInViewModel(
            { Repository.executeHttp(MovieServiceCoroutine(videoId)) },
            {
                onSuccess = LineListLoaded(this@DetailViewModel)
                onFailure = OnLoadFailed(this@DetailViewModel)
            }
        )
    }

    /**
     * Written only through setActorListShown.
     */
    private var isMainBtVisible = false // 主列表显示状态
    /** The actor list's close button (ActorBinding) records the list as hidden. */
    fun setActorListShown(shown: Boolean) { isMainBtVisible = shown }

    /**
     * Set by actorClickListener, null when a row has no actor.
     */
    var selectedActor: MutableLiveData<ActorBean?> = MutableLiveData()
    val actors: MutableLiveData<List<ActorBean>?> = MutableLiveData()
    val playerAdapter: ActorAdapter by lazy(VideoAdapterFactory)

    @JvmField
    val actorListAdapter = TypedContentAdapter(1)

    /**
     * Loading is set to true before the check; with an actor the full list is loaded by name, and
     * without one a "No Info" toast is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    val actorClickListener: (View, ActorBean?, Int) -> Unit = { _, actor, _ ->
        selectedActor.value = actor
        setLoading(true)
        if (actor != null) {
            launch { ActorAllListLoader(actor.name, this@DetailViewModel)() }
        } else {
            ToastUtil.show("No Info", 0)
        }
    }

    /**
     * Reading the lazy adapters here creates them when the view model is built, so their click
     * listeners are wired before any list is shown.
     */
    init {
        // 构建倍速
        playbackSpeeds.value = listOf(
            VideoBean("2.0X"),
            VideoBean("1.5X"),
            VideoBean("1.25X"),
            VideoBean("1.0X", isChecked = true),
            VideoBean("0.75X")
        )

        mainEpisodeAdapter.clickListener = episodeClickListener

        playerAdapter.clickListener = actorClickListener
    }

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    fun setMuted(muted: Boolean) {
        isMuted.value = muted
    }

    /**
     * Each factory builds a new adapter every time it is invoked; lazy calls it once per view
     * model.
     */
    object QualityAdapterFactory : Function0<VideoDownAdapter> {
        override fun invoke(): VideoDownAdapter {
            return VideoDownAdapter()
        }
    }

    object MainEpisodeAdapterFactory : Function0<VideoEpisodeAdapter> {
        override fun invoke(): VideoEpisodeAdapter {
            // The tag string tells the main list's adapter apart from the fragment list's.
            return VideoEpisodeAdapter("mainBtEpisodes")
        }
    }

    object FragmentEpisodeAdapterFactory : Function0<VideoEpisodeAdapter> {
        override fun invoke(): VideoEpisodeAdapter {
            return VideoEpisodeAdapter("frgEpisodes")
        }
    }

    object VideoAdapterFactory : Function0<ActorAdapter> {
        override fun invoke(): ActorAdapter {
            return ActorAdapter()
        }
    }
}

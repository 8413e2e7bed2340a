/*
 * Hosts playback of one title: initView wires the binding's player to a shared holder and a
 * playback listener, registers eighteen lifecycle-bound observers on the view model and global
 * state, then calls playMovie with the intent extras, as onNewIntent does again for a new title.
 * The playback listener reports progress events, gates non-VIP users behind a share dialog, and on
 * completion moves to the next episode, the next season tab or the first related movie. Season
 * tabs write serverIndex through tabSelectedListener, which selectTabQuietly detaches while code
 * picks a tab. onPause stores a resume position in lastSeriesId, resumePlayback seeks back to it,
 * and onDestroy tears down player, cast and dialogs.
 */
package com.app.ui.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.app.R
import com.app.databinding2.VideoDetailBinding as ActivityDetailBinding
import com.app.dialog.PauseVideoAdDialog
import com.app.dialog.SelectCastDialog
import com.app.dialog.VideoOptionsDialog
import com.app.dialog.VideoServerDialog
import com.app.dialog.vip.JoinVipDialog
import com.app.dialog.vip.PraiseDialog
import com.app.dialog.vip.ShareDialog
import com.app.ui.download.DownloadHelper
import com.app.ui.download.DownloadTaskAction
import com.app.utils.LandLayoutVideo
import com.app.utils.PlaybackListener
import com.app.utils.ServerOptions
import com.app.utils.VideoPlayerHolder
import com.app.utils.cast.CastManager
import com.app.utils.play.CcData
import com.app.utils.play.CompeteVideoLoader
import com.app.utils.play.PlayerHelper
import com.app.utils.play.VideoSourceLoader
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.R as ArchR
import com.norvonor.base.ArchitectureApplication
import com.norvonor.base.BaseBindingActivity
import com.norvonor.base.BindingVariables
import com.norvonor.util.ToastUtil
import com.common.App
import com.common.EventUtil
import com.common.GlobalViewModel
import com.common.PreferenceStore
import com.common.R as CommonR
import com.common.ad.AdUtil
import com.common.bean.MapObj
import com.common.bean.MovieBean
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The base class is given the layout and the view model class, and supplies the binding and
 * viewModel used throughout; binding may be null, which is why most view access is null-safe.
 */
class DetailActivity :
    BaseBindingActivity<ActivityDetailBinding, DetailViewModel>(
        R.layout.activity_detail,

        DetailViewModel::class.java
    ) {
    /**
     * Holds the share dialog that onProgress creates once the watch limit is reached; onResume
     * dismisses it and sets it back to null. A null or no-longer-showing dialog lets onProgress
     * open a new one.
     */
    var vipDialog: ShareDialog? = null

    // 16 and 40 are the generated binding variable ids
    override fun getBindingVariables(): BindingVariables {
        // The activity itself is bound under the first id and the view model under the second, so
        // layout expressions can reach both.
        val bindingVariables = BindingVariables(16, this)
        bindingVariables.addVariable(40, viewModel)
        return bindingVariables
    }

    /**
     * The player is set up before playMovie runs, because playMovie receives getPlayer() and
     * playback callbacks go to playerListener registered here.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.BLACK

        binding?.videoPlayer?.run {
            // Registers the player, this activity and playerListener with the shared holder;
            // onDestroy calls the holder's onDestroy with the same activity.
            VideoPlayerHolder.getInstance().init(this, this@DetailActivity, playerListener)
            setDialogProgressColor(
                com.norvonor.util.ktx.getColor(CommonR.color.colorAccent),
                com.norvonor.util.ktx.getColor(CommonR.color.colorWhite)
            )
            setDialogVolumeProgressBar(com.norvonor.util.ktx.getDrawable(R.drawable.video_dialog_progress_voice))
            setDialogProgressBar(com.norvonor.util.ktx.getDrawable(R.drawable.video_dialog_progress_rewrite))
            setVideoClickListener(videoClickListener)
            resetPlayerUi()
            // Removing before posting leaves at most one pending copy of refreshRunnable in the
            // queue, even if initView runs again.
            mainHandler.removeCallbacks(refreshRunnable)
            mainHandler.post(refreshRunnable)
        }

        val owner = this@DetailActivity
        // Each observer class receives each number from 0 to 5 exactly once across these eighteen
        // registrations. Every one is tied to this activity as lifecycle owner.
        AdUtil.countDownSeconds.observe(owner, DetailValueObserver(owner, 0))
        viewModel.sourcePath.observe(owner, DetailValueObserver(owner, 3))
        viewModel.isBuffering.observe(owner, DetailObserver(owner, 3))
        viewModel.isVideoReady.observe(owner, DetailListObserver(owner, 3))
        viewModel.movie.observe(owner, DetailValueObserver(owner, 4))
        viewModel.isLoading.observe(owner, DetailObserver(owner, 4))
        viewModel.sourceEpisodes.observe(owner, DetailListObserver(owner, 4))
        viewModel.serverIndex.observe(owner, DetailValueObserver(owner, 5))
        viewModel.serverEpisodes.observe(owner, DetailObserver(owner, 5))
        viewModel.selectedEpisode.observe(owner, DetailListObserver(owner, 5))
        val globalViewModel = GlobalViewModel.sharedInstance
        globalViewModel.videoSourceState.observe(owner, DetailObserver(owner, 0))
        viewModel.isSwitching.observe(owner, DetailListObserver(owner, 0))
        viewModel.isEpisodeChanged.observe(owner, DetailValueObserver(owner, 1))
        globalViewModel.videoSource.observe(owner, DetailObserver(owner, 1))
        viewModel.streamUrl.observe(owner, DetailListObserver(owner, 1))
        viewModel.subtitle.observe(owner, DetailValueObserver(owner, 2))
        viewModel.videoType.observe(owner, DetailObserver(owner, 2))
        viewModel.fragmentEpisodes.observe(owner, DetailListObserver(owner, 2))

        // Logs the page view with the videoId known at this point, before playMovie reads the
        // intent.
        EventUtil.logInPage("detail", mapOf("video_id" to viewModel.videoId))
        // Held weakly so the cast manager does not keep a destroyed activity alive; onDestroy
        // compares against it before disconnecting.
        CastManager.hostActivityRef = WeakReference(this)

        viewModel.recommendAdapter.clickListener = movieClickHandler

        viewModel.fragmentEpisodeAdapter.clickListener = episodeClickHandler

        viewModel.qualityAdapter.clickListener = { _, _, _ ->
        }

        // A tapped actor picks a tab through PlayerHelper.selectTab by the actor's id; a null
        // actor does nothing.
        viewModel.actorListAdapter.clickListener = { _, actor, _ ->
            actor?.let {
                PlayerHelper.selectTab(viewModel, binding?.tabs, it.id)
            }
        }

        // launchWhenResumed holds the supplied block until the activity is resumed, so the
        // callback may fire at any time and the work still waits for the foreground.
        AdUtil.vipDialogCallback = {
            lifecycleScope.launchWhenResumed(VipDialogCoroutine())
        }

        // Missing extras fall back to video 0, season 0, episode 0 and not from downloads; the
        // keys match those written by start.
        intent?.run {
            viewModel.playMovie(
                getPlayer(),
                getIntExtra("videoId", 0),
                getIntExtra("seasonsIndex", 0),
                getIntExtra("episodesIndex", 0),
                getBooleanExtra("isFromDown", false)
            )
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private val episodeClickHandler: (View, MapObj?, Int) -> Unit = { _, episode, position ->
        episode?.let {
            if (it.isChecked) {
                LogUtils.v("Can't choose yourself")
            } else {
                // When the browsed season (serverIndex) differs from the one playing
                // (currentServerIndex), that season's list is unchecked and becomes current.
                // Example: serverIndex 2 and currentServerIndex 0 uncheck season 0's episodes,
                // then currentServerIndex becomes 2.
                if (viewModel.currentServerIndex != viewModel.serverIndex.value) {
                    viewModel.episodesByServer[viewModel.currentServerIndex]?.forEach {
                        it.isChecked = false
                    }
                    viewModel.currentServerIndex = viewModel.serverIndex.value ?: 0
                }
                viewModel.serverEpisodes.value?.forEach {
                    it.isChecked = false
                }
                // Positions, progress buckets, the offline flag, the resume position and
                // fragmentEpisodes are reset before selectedEpisode changes. Setting a LiveData
                // value notifies its observers at once, so they must see a clean state.
                viewModel.startPositionMs = 0L
                viewModel.lastPositionMs = 0L
                viewModel.playedSeconds = 0
                viewModel.bufferedSeconds = 0
                viewModel.isOfflinePlayback = false
                viewModel.fragmentEpisodes.value = null
                viewModel.isPlayerActive = false
                viewModel.lastSeriesId = null
                // Only the tapped row is checked; the adapter is refreshed before the new index is
                // published.
                viewModel.serverEpisodes.value?.get(position)?.isChecked = true
                viewModel.fragmentEpisodeAdapter.notifyDataSetChanged()
                viewModel.selectedEpisode.value = position
            }
        }
    }

    /**
     * Precondition: the binding and its player must exist, because the cast to the non-null
     * LandLayoutVideo throws when currentPlayer is null.
     */
    fun getPlayer(): LandLayoutVideo {
        return binding?.videoPlayer?.currentPlayer as LandLayoutVideo
    }

    /**
     * Receives the player's callbacks through VideoPlayerHolder; every method reads and writes
     * playback state on the shared view model.
     */
    private val playerListener = object : PlaybackListener {

        override fun onPlayError(vararg args: Any?) {
            LogUtils.i("onPlayError")
            EventUtil.logPlay(viewModel.videoId, "fail", viewModel.videoType.value)
            ToastUtil.show("Failed to play", 0)
            // Puts the player into its error state with code -1 after the failure is logged and
            // shown.
            getPlayer().setPlayError(-1)
        }

        override fun onPlayComplete(vararg args: Any?) {
            // Shows the rewarded ad and saves history first, then clears the finished video and
            // hides lock, next, episode-list and quality controls before picking what plays next.
            AdUtil.showRewardedAd()
            PlayerHelper.saveHistory(viewModel)

            getPlayer().run {
                this.getActivePlayer().onVideoPause()
                this.getActivePlayer().onVideoReset()
                this.getActivePlayer().releaseVideos()
                this.getActivePlayer().cancelProgressTimer()
                this.resetPlayerUi()

                this.getActivePlayer().mLockScreen.visibility = View.GONE
                this.getActivePlayer().nextEpisodeButton.visibility = View.GONE
                this.getActivePlayer().episodeListButton.visibility = View.GONE
                this.getActivePlayer().qualityButton.visibility = View.GONE
                this.getActivePlayer().mTitleTextView.text = ""
            }

            // Auto-advance applies only while isLandscape is false and the visible episode list
            // has entries. In any other case control falls through to the related-movie branch.
            if (viewModel.isLandscape.value == false && viewModel.serverEpisodes.value.isNullOrEmpty()
                    .not()
            ) {
                // The season that played (retryCount, set when its episode was picked) comes back
                // into the tabs and the list, in place of a season browsed since.
                val season = viewModel.retryCount
                if (viewModel.serverIndex.value != season) {
                    selectTabQuietly(season)
                    viewModel.serverIndex.value = season
                    viewModel.serverEpisodes.value = viewModel.episodesByServer[season]
                }
                // Example: selectedEpisode 3 with 10 episodes gives max 9, so episode 4 is checked
                // and selected and the method returns. At index 9, control moves on to the next
                // season.
                val current = viewModel.selectedEpisode.value ?: 0
                val max = (viewModel.serverEpisodes.value?.size ?: 0) - 1
                if (current < max) {
                    viewModel.serverEpisodes.value.apply {
                        //clear select
                        this?.forEach { it.isChecked = false }
                        //select next
                        viewModel.selectedEpisode.value = current + 1

                        viewModel.serverEpisodes.value?.get(current + 1).apply {
                            this?.isChecked = true
                        }
                        viewModel.fragmentEpisodeAdapter.notifyDataSetChanged()
                    }

                    return
                }

                // serverIndex must be non-null here. Example: sourceEpisodes holds 3 seasons and
                // serverIndex is 1, so nextIndex 2 is selected quietly and published. At season 2,
                // nothing is left and the related movie branch runs.
                val serverIndex = viewModel.serverIndex.value!!
                val sourceEpisodes = viewModel.sourceEpisodes.value
                val totalCount = sourceEpisodes?.size ?: 0
                val nextIndex = serverIndex + 1
                if (totalCount > nextIndex) {
                    selectTabQuietly(nextIndex)
                    viewModel.serverIndex.value = nextIndex
                    viewModel.isPreparing = false
                    return
                }
            }

            // Plays the first related movie, if the list holds one. Tab listeners are cleared and
            // relatedMovies is set to null, so this branch cannot fire twice for the same list; an
            // empty or null list leaves the player idle.
            viewModel.relatedMovies.value?.takeIf { it.isNotEmpty() }?.get(0)?.let { movie ->
                viewModel.videoId = movie.id
                PlayerHelper.resetState(viewModel)
                binding?.videoPlayer?.resetPlayerUi()
                binding?.tabs?.clearOnTabSelectedListeners()
                viewModel.queryMovieServer()
                viewModel.relatedMovies.value = null
                // 加载新电影数据
                viewModel.getLikeMovies()
                EventUtil.logPlay(viewModel.videoId, "start")
            }
        }

        // progress and duration are in milliseconds. Progress is mirrored to the cast manager only
        // when the cast source is this video.
        override fun onProgress(progress: Long, duration: Long) {
            if (CastManager.castSource == viewModel.videoId) {
                CastManager.playbackPosition = progress
            }

            viewModel.startPositionMs = progress
            viewModel.lastPositionMs = duration
            // bufferedSeconds receives a whole percentage, not seconds. Example: 30000 of 120000
            // ms gives 25.
            val value = (progress * 100.0 / duration).toInt()
            viewModel.bufferedSeconds = value


            // Share gate for non-VIP users. It runs only when no join-VIP dialog and no share
            // dialog are showing, playback is past share_time minutes (5 gives 300000 ms),
            // show_share is 1 and isFullscreen is false.
            if (GlobalViewModel.sharedInstance.vipStatus.value == false) {
                if (JoinVipDialog.isShown.not() && (vipDialog?.isDialogShowing() == false || vipDialog == null)) {
                    if (progress > PreferenceStore.getInt(
                            "share_time",
                            0
                        ) * 60 * 1000 && PreferenceStore.getInt("show_share", 0) == 1 && viewModel.isFullscreen.not()
                    ) {
                        // Each gated video below the no_share_watch_count limit (default 1) adds
                        // one to free_share_watch_count. It also sets isFullscreen, which skips
                        // this gate while that flag stays true. Example: a limit of 2 lets two
                        // videos through, and the third pauses and opens the dialog.
                        if (PreferenceStore.getInt(
                                "free_share_watch_count",
                                0
                            ) >= PreferenceStore.getInt("no_share_watch_count", 1)
                        ) {
                            getPlayer().onVideoPause()
                            // The dialog is built in landscape form when the activity's requested
                            // orientation is landscape.
                            vipDialog = ShareDialog(requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            vipDialog?.showInActivity(this@DetailActivity)
                        } else {
                            PreferenceStore.putInt(
                                "free_share_watch_count",
                                PreferenceStore.getInt("free_share_watch_count", 0) + 1
                            )
                            viewModel.isFullscreen = true
                        }
                    }
                }
            }

            // playedSeconds stores the top of the last reported bucket (19, 49, 79, 89 or 100), so
            // each bucket sends at most one event. Example: value 25 exceeds 19, stores 49 and
            // sends play_progress_25; the next event needs at least 50. Values above 100 fall into
            // the last bucket.
            if (value > viewModel.playedSeconds) {
                viewModel.playedSeconds = when (value) {
                    in 0..19 -> 19
                    in 20..49 -> 49
                    in 50..79 -> 79
                    in 80..89 -> 89
                    else -> 100
                }

                viewModel.movie.value?.let { item ->
                    val recordProgressEventId = viewModel.currentVideoUrl
                    val videoId = item.id
                    val videoTitle = item.title
                    // isLandscape, serverIndex and selectedEpisode must be non-null here. Season
                    // and episode are sent 1-based, and only when isTv is true.
                    val isTv = !viewModel.isLandscape.value!!
                    val season = viewModel.serverIndex.value!! + 1
                    val episode = viewModel.selectedEpisode.value!! + 1

                    val params = mutableMapOf<String, Any>(
                        "record_progress_event_id" to recordProgressEventId,
                        "video_id" to videoId,
                        "video_title" to videoTitle,
                        "progress" to value,
                        "is_tv" to isTv
                    )

                    if (isTv) {
                        params["seasons"] = season
                        params["episodes"] = episode
                    }

                    EventUtil.sendEvent("play_progress_$value", params)
                }
            }
        }

        // Clearing lastSeriesId drops the saved resume position once the new stream is ready.
        override fun onPrepared() {
            viewModel.lastSeriesId = null
            val watched = PreferenceStore.getInt("watched_count", 0)
            val noAd = PreferenceStore.getInt("no_ad_watch_count", 0)
            // A play counts as ad-free while the prepared count stays below no_ad_watch_count.
            // Example: a limit of 3 flags the first three prepares (counts 0, 1, 2); the count
            // grows by one on each prepare.
            val isAdFree = watched < noAd
            EventUtil.logPlay(viewModel.videoId, "success", viewModel.videoType.value, isAdFree)
            PreferenceStore.putInt("watched_count", watched + 1)
            getPlayer().showPreparedState()
        }
    }

    fun showDownloadDialog() {
        val downloadHelper = DownloadHelper()
        val model = viewModel
        // Falls back to 1080P when no binding or definition name is available.
        val currentQuality = binding?.videoPlayer?.currentDefinitionName ?: "1080P"
        // An empty playerUrl means the stream has not loaded yet, so only a toast is shown.
        // Otherwise the download action is passed to JoinVipDialog.show.
        if (model.playerUrl.isEmpty()) {
            ToastUtil.show("Wait until the movie is loaded", 0)
        } else {
            JoinVipDialog.show(2, DownloadTaskAction(model, currentQuality, downloadHelper, this))
        }
    }

    /**
     * Selects the tab at [index] in code with the listener detached, so onTabSelected does not also
     * write serverIndex; the caller sets the value once, and the listener is re-attached.
     */
    private fun selectTabQuietly(index: Int) {
        binding?.tabs?.removeOnTabSelectedListener(tabSelectedListener)
        binding?.tabs?.getTabAt(index)?.select()
        binding?.tabs?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Publishes the tapped season index to serverIndex, except while the player is fullscreen. A
     * null tab publishes null.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (binding != null && !getPlayer().isIfCurrentIsFullscreen) {
                viewModel.serverIndex.value = tab?.position
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Order matters: orientation is restored and window fullscreen is left first, and if the
     * manager reports it handled that, the press ends there.
     */
    override fun onBackPressed() {
        VideoPlayerHolder.getInstance().orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        // For VIP users with show_praise 1, where praise_finish is not yet set and bufferedSeconds
        // has reached praise_schedule, the video pauses and a praise dialog opens. Its confirm
        // closes the activity.
        if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
            if (PreferenceStore.getInt("show_praise", 0) == 1) {
                if (!PreferenceStore.getBoolean("praise_finish", false)) {
                    if (viewModel.bufferedSeconds >= PreferenceStore.getInt("praise_schedule", 0)) {
                        getPlayer().onVideoPause()
                        PraiseDialog().apply {
                            listener = object : PraiseDialog.Listener {
                                override fun onConfirm() {
                                    this@DetailActivity.finish()
                                }
                            }
                            showInActivity(this@DetailActivity)
                        }
                        return
                    }
                }
            }
        }

        // Each press clears only the first set flag, in the order isLoading, isVideoReady,
        // isBuffering; only when none is set does the default back run.
        if (viewModel.isLoading.value == true) {
            viewModel.isLoading.value = false
        } else if (viewModel.isVideoReady.value == true) {
            viewModel.isVideoReady.value = false
        } else if (viewModel.isBuffering.value == true) {
            viewModel.isBuffering.value = false
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the pause ad and records the new orientation for casting.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PauseVideoAdDialog.dismiss()
        CastManager.isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        try {
            // The change is forwarded to the player only while it is active and the activity is in
            // the foreground. Any exception from the player is caught and ignored.
            if (viewModel.isPlayerActive && viewModel.isInBackground.not()) {
                binding?.videoPlayer?.onConfigurationChanged(
                    this,
                    newConfig,
                    VideoPlayerHolder.getInstance().orientationUtils,
                    true,
                    true
                )
            }

        } catch (_: Exception) {
        }
    }

    /**
     * The view model can outlive this activity, so the adapter click listeners that capture it are
     * cleared, along with the player callback, before the player and holder are released.
     */
    override fun onDestroy() {
        viewModel.qualityAdapter.clickListener = null
        viewModel.recommendAdapter.clickListener = null
        binding?.videoPlayer?.setVideoAllCallBack(null)
        binding?.videoPlayer?.release()
        VideoPlayerHolder.getInstance().onDestroy(this)
        viewModel.countdownTimer.cancel()
        PreferenceStore.setLanguage("")
        (GlobalViewModel.sharedInstance.webView.value as WebView).stopLoading()
        LogUtils.i("onDestroy ${CastManager.hostActivityRef?.get() == this}")
        // Casting is disconnected only if this instance is still the registered host; a newer
        // DetailActivity may have replaced the reference in its initView.
        if (CastManager.hostActivityRef?.get() == this) {
            CastManager.disconnect(true)
        }
        PauseVideoAdDialog.dismiss()
        super.onDestroy()
    }

    /**
     * Reuses this instance for a new title. The tab listener is detached, landscape and auto-play
     * flags are reset, and any running movieLoadJob is cancelled before the state reset, so the
     * old load cannot write into the new title.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            binding?.tabs?.removeOnTabSelectedListener(tabSelectedListener)
            val model = viewModel
            val tabs = binding?.tabs
            model.isLandscape.value = false
            model.isAutoPlay = false
            model.movieLoadJob?.let { if (it.isActive) it.cancel() }
            PlayerHelper.resetState(model)
            tabs?.clearOnTabSelectedListeners()
            viewModel.playMovie(
                getPlayer(),
                getIntExtra("videoId", 0),
                getIntExtra("seasonsIndex", 0),
                getIntExtra("episodesIndex", 0),
                getBooleanExtra("isFromDown", false)
            )
        }
    }

    /**
     * Saves the position to resume from. A null lastSeriesId takes the current position, and a
     * stored 0 is replaced. Any other stored value is kept, so a position saved earlier survives a
     * second pause.
     */
    override fun onPause() {
        super.onPause()
        getPlayer().onVideoPause()
        if (viewModel.lastSeriesId != null) {
            if (viewModel.lastSeriesId == 0L) {
                viewModel.lastSeriesId =
                    getPlayer().currentPositionWhenPlaying
            }
        } else {
            viewModel.lastSeriesId = getPlayer().currentPositionWhenPlaying
        }
        // History is saved only while the player is active.
        if (viewModel.isPlayerActive) {
            PlayerHelper.saveHistory(viewModel)
        }

        // onStart clears this flag, and onConfigurationChanged checks it before touching the
        // player.
        viewModel.isInBackground = true
    }

    override fun onResume() {
        super.onResume()
        // When the share dialog is up, playback resumes only if both isFullscreen and isLocked are
        // set; the dialog is then closed, a share event is sent and the dialog reference is
        // dropped. Otherwise isLocked is reset and the video stays paused.
        if (vipDialog?.isDialogShowing() == true) {
            if (viewModel.isFullscreen && viewModel.isLocked) {
                resumePlayback()
                vipDialog?.dismiss()
                val videoId = viewModel.videoId
                val map = HashMap<String, Any>()
                map["video_id"] = videoId
                EventUtil.sendEvent("share", map)
                vipDialog = null
            } else {
                viewModel.isLocked = false
            }

        } else {
            resumePlayback()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.isInBackground = false
    }

    /**
     * Opens the customer_service_uri from preferences. A blank value shows a loading message and
     * returns.
     */
    fun contactCustomerService() {
        val customerServiceUri = PreferenceStore.getString("customer_service_uri")
        if (customerServiceUri.isBlank()) {
            ToastUtil.show(ArchR.string.loading)
            return
        }

        try {
            // Pinning the intent to one package makes startActivity throw when that app is
            // missing. The catch turns that into a toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(customerServiceUri)).apply {
                `package` = "com.whatsapp"
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("Not install WhatsApp", Toast.LENGTH_LONG)
        }
    }

    /**
     * Offline playback blocks the dialog. With mainEpisodes loaded, VideoServerDialog opens in
     * mode 0; otherwise a loading toast is shown and servers are queried again only when
     * isAutoPlay is set.
     */
    fun showBtDialog() {
        if (viewModel.isOfflinePlayback) {
            ToastUtil.show("Does not support", 0)
            return
        }


        viewModel.mainEpisodes.value.let {
            if (it.isNullOrEmpty().not()) {
                VideoServerDialog(viewModel, 0).showInActivity(this@DetailActivity)
            } else {
                ToastUtil.show(ArchitectureApplication.instance.getString(R.string.video_load_ing), 0)
                if (viewModel.isAutoPlay) {
                    viewModel.queryMovieServer()
                }
            }
        }

    }

    /**
     * A tapped recommendation picks a tab through PlayerHelper.selectTab by the movie's id; a null
     * movie only gets logged.
     */
    private val movieClickHandler: (View, MovieBean?, Int, Int) -> Unit = { _, movie, _, _ ->
        LogUtils.i(movie)
        movie?.let {
            PlayerHelper.selectTab(viewModel, binding?.tabs, it.id)
        }
    }

    /**
     * Clears the background flag first, then acts on the player's current state.
     */
    fun resumePlayback() {
        viewModel.isInBackground = false

        when (getPlayer().currentState) {
            GSYVideoView.CURRENT_STATE_NORMAL,
            GSYVideoView.CURRENT_STATE_PLAYING,
            GSYVideoView.CURRENT_STATE_PREPAREING,
            GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START -> {
                // In idle, playing, preparing or buffering states, playback restarts only once
                // qualityOptions has entries. It seeks to the saved position minus 5 seconds when
                // that is past 5000 ms. Example: 42000 gives 37000, while 3000 stays 3000.
                if (viewModel.qualityOptions.value?.isNotEmpty() == true) {
                    viewModel.lastSeriesId?.let { position ->
                        getPlayer().setSeekOnStart(position - if (position > 5000L) 5000 else 0)
                    }
                    getPlayer().startPlayLogic()
                }
            }

            // A paused player resumes in place, so the saved position is discarded. Other states
            // do nothing here.
            GSYVideoView.CURRENT_STATE_PAUSE -> {
                getPlayer().onVideoResume(false)
                viewModel.lastSeriesId = null
            }
        }
        if (getPlayer().isIfCurrentIsFullscreen) {
            getPlayer().restoreFullscreenLayout()
        }
        // While the loading layout shows, completion and error views and the retry button are
        // hidden so they do not overlap it.
        if (getPlayer().loadingLayout?.visibility == View.VISIBLE) {
            val video = getPlayer()
            video.getActivePlayer().completeLayout.visibility = View.GONE
            video.getActivePlayer().errorLayout.visibility = View.GONE
            video.getActivePlayer().retryButton.visibility = View.GONE
            video.getActivePlayer().errorTextView.visibility = View.GONE
        }

        getPlayer().updateStartButton()
    }

    private val videoClickListener = object : LandLayoutVideo.VideoClickListener() {
        // On pause, shows the pause ad with a pending action that resumes the video; the second
        // argument is true when not fullscreen. On play the ad is dismissed. Failures are only
        // logged.
        override fun onPlayToggled(isPlaying: Boolean) {
            try {
                if (isPlaying) {
                    PauseVideoAdDialog.dismiss()
                } else {
                    PauseVideoAdDialog.pendingAction = { getPlayer().onVideoResume(false) }
                    PauseVideoAdDialog.show(
                        supportFragmentManager,
                        !getPlayer().isIfCurrentIsFullscreen
                    )
                }
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }

        override fun onClick(view: View) {
            val viewId = view.id
            when {
                // Applies the same VIP praise gate as onBackPressed, then finishes.
                R.id.back == viewId -> {
                    if (GlobalViewModel.sharedInstance.vipStatus.value == true) {
                        if (PreferenceStore.getInt("show_praise", 0) == 1) {
                            if (!PreferenceStore.getBoolean("praise_finish", false)) {
                                if (viewModel.bufferedSeconds >= PreferenceStore.getInt(
                                        "praise_schedule",
                                        0
                                    )
                                ) {
                                    getPlayer().onVideoPause()
                                    PraiseDialog().apply {
                                        listener = object : PraiseDialog.Listener {
                                            override fun onConfirm() {
                                                this@DetailActivity.finish()
                                            }
                                        }
                                        showInActivity(this@DetailActivity)
                                    }
                                    return
                                }
                            }
                        }
                    }
                    finish()
                }

                R.id.iv_tv_next == viewId -> {
                    // selectedEpisode and serverEpisodes must be non-null. Example: with 10
                    // episodes, index 8 moves to 9, while index 9 shows the no-more-episodes
                    // toast.
                    val count =
                        viewModel.selectedEpisode.value!! + 1 <= viewModel.serverEpisodes.value!!.size - 1

                    if (count) {
                        viewModel.selectEpisode(viewModel.selectedEpisode.value!! + 1)
                    } else {
                        ToastUtil.show(ArchitectureApplication.instance.getString(R.string.video_tv_no_last), 0)
                    }
                }

                // Retries loading after the UI reset. With no movie yet, fetchMovieIfAbsent runs;
                // with isLandscape true, loading happens on the IO dispatcher.
                R.id.bt_restart == viewId -> {
                    binding?.videoPlayer?.resetPlayerUi()
                    if (viewModel.movie.value != null) {
                        if (viewModel.isLandscape.value == true) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // videoType 0 loads through CompeteVideoLoader with the player.
                                // Any other type loads episodes through VideoSourceLoader.
                                if (viewModel.videoType.value == 0) {
                                    binding?.videoPlayer?.let {
                                        CompeteVideoLoader.loadCompeteVideo(
                                            viewModel,
                                            it
                                        )
                                    }
                                } else {
                                    VideoSourceLoader.INSTANCE.loadEpisodes(viewModel)
                                }
                            }
                        } else {
                            // With episodes listed, type 0 plays through CcData and reports any
                            // Throwable as the pair 404 to -1 on videoSourceState. Other types
                            // reload the selected episode by its id. With no episodes,
                            // loadMovieLife is called with the player.
                            if (viewModel.serverEpisodes.value.isNullOrEmpty().not()) {
                                if (viewModel.videoType.value == 0) {
                                    try {
                                        binding?.videoPlayer?.let {
                                            CcData.playMapObj(viewModel, it, null)
                                        }
                                    } catch (e: Throwable) {
                                        GlobalViewModel.sharedInstance.videoSourceState.postValue(
                                            404 to -1
                                        )
                                        LogUtils.i("竞品方式程序error")
                                    }
                                } else {
                                    val model = viewModel
                                    val episodeId =
                                        viewModel.serverEpisodes.value!![viewModel.selectedEpisode.value!!].id.toLong()
                                    model.tvEpisodes(episodeId)
                                }
                            } else {
                                viewModel.loadMovieLife(getPlayer())
                            }
                        }
                    } else {
                        DetailViewModel.fetchMovieIfAbsent(viewModel)
                    }
                }

                R.id.iv_open_tv == viewId -> {
                    // The cast picker receives two start actions, each given this activity.
                    SelectCastDialog(
                        CastStartAction(this@DetailActivity),
                        WebCasterStartAction(this@DetailActivity)
                    ).showInActivity(this@DetailActivity)
                }

                R.id.iv_open_cc == viewId -> {
                    // VideoServerDialog opens in mode 1 only when fragmentEpisodes has entries;
                    // otherwise a toast is shown.
                    if (viewModel.fragmentEpisodes.value.isNullOrEmpty().not()) {
                        VideoServerDialog(
                            viewModel,
                            1
                        ).showInActivity(this@DetailActivity)
                    } else {
                        ToastUtil.show(ArchitectureApplication.instance.getString(R.string.video_cc_null), 0)
                    }
                }

                R.id.tv_server == viewId -> {
                    // The same offline and loaded-episode checks as showBtDialog, then a
                    // VideoOptionsDialog built from ServerOptions.values[2].
                    if (viewModel.isOfflinePlayback) {
                        ToastUtil.show("Does not support", 0)
                        return
                    }
                    viewModel.mainEpisodes.value.let {
                        if (it.isNullOrEmpty()
                                .not()
                        ) {
                            VideoOptionsDialog(1, ServerOptions.values[2]).showInActivity(this@DetailActivity)
                        } else {
                            ToastUtil.show(ArchitectureApplication.instance.getString(R.string.video_load_ing), 0)
                        }
                    }
                }

                R.id.tv_bt == viewId -> {
                    // The same as showBtDialog, except that it never queries servers again when
                    // nothing is loaded.
                    if (viewModel.isOfflinePlayback) {
                        ToastUtil.show("Does not support", 0)
                        return
                    }
                    viewModel.mainEpisodes.value.let {
                        if (it.isNullOrEmpty()
                                .not()
                        ) {
                            VideoServerDialog(viewModel, 0).showInActivity(this@DetailActivity)
                        } else {
                            ToastUtil.show(ArchitectureApplication.instance.getString(R.string.video_load_ing), 0)
                        }
                    }
                }

                R.id.start_bt == viewId -> {
                    // A paused player gets the pause ad with a resume action. In any other state
                    // the ad is dismissed.
                    if (getPlayer().currentState == GSYVideoView.CURRENT_STATE_PAUSE) {
                        PauseVideoAdDialog.pendingAction = { getPlayer().onVideoResume(false) }
                        PauseVideoAdDialog.show(
                            supportFragmentManager,
                            !getPlayer().isIfCurrentIsFullscreen
                        )
                    } else {
                        PauseVideoAdDialog.dismiss()
                    }
                }
            }
        }
    }

    /** The recommendations start from their first row. */
    fun initRecommend() {
        binding?.recommendList?.scrollToPosition(0)
    }

    /**
     * Nothing happens for a null view, or when its current visibility already matches shouldShow.
     * Otherwise a slide-up or slide-down animation is loaded, started and attached, and the view's
     * visibility is not set here.
     */
    fun animateViewVisibility(shouldShow: Boolean, targetView: View?) {
        val view = targetView ?: return
        if ((view.visibility == View.VISIBLE) != shouldShow) {
            val animRes = if (shouldShow) ArchR.anim.dialog_slide_up else ArchR.anim.dialog_slide_down
            val anim = AnimationUtils.loadAnimation(App.instance, animRes)

            anim.start()
            view.animation = anim
        }
    }

    /** Writes the start extras under the keys start uses. */
    class ExtrasWriter(private val videoId: Int, private val seasonsIndex: Int, private val episodesIndex: Int, private val isFromDown: Boolean) : (Bundle) -> Unit {
        /**
         * The four keys match those written by start and read from the intent in initView and
         * onNewIntent.
         */
        override fun invoke(bundle: Bundle) {
            bundle.putInt("videoId", videoId)
            bundle.putInt("seasonsIndex", seasonsIndex)
            bundle.putInt("episodesIndex", episodesIndex)
            bundle.putBoolean("isFromDown", isFromDown)
        }
    }

    companion object {
        /**
         * Season and episode default to 0 and isFromDown to false, the same defaults the reading
         * side uses.
         */
        fun start(
            context: Context,
            videoId: Int,
            seasonsIndex: Int = 0,
            episodesIndex: Int = 0,
            isFromDown: Boolean = false
        ) {
            context.startActivity<DetailActivity> {
                putInt("videoId", videoId)
                putInt("seasonsIndex", seasonsIndex)
                putInt("episodesIndex", episodesIndex)
                putBoolean("isFromDown", isFromDown)
            }
        }

        /**
         * Builds an explicit intent for T, fills a Bundle through the options block, attaches it
         * as extras and starts it with no launch options.
         */
        private inline fun <reified T : Any> Context.startActivity(
            options: Bundle.() -> Unit
        ) {
            val intent = Intent(this, T::class.java)
            val bundle = Bundle()
            bundle.options()
            intent.putExtras(bundle)
            ContextCompat.startActivity(this, intent, null)
        }
    }
}

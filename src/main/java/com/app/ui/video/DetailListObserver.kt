/*
 * Routes one value from the detail screen's LiveData to one of six branches, chosen by the
 * caseIndex fixed at construction. Each branch casts the value to the type it expects, then works
 * on the activity's binding, player and DetailViewModel. One branch loads a single-resolution
 * source, another sets the caption flag, another shows or hides the bottom bar and another
 * rebuilds the season tabs. The default branch caches the current server's episodes and then
 * either loads caption data or requests an episode. Both files share the activity and its view
 * model, so these branches rely on state that other observers set.
 */
package com.app.ui.video

import androidx.lifecycle.Observer
import com.apkfuns.logutils.LogUtils
import com.app.databinding2.VideoDetailBinding
import com.app.dialog.PauseVideoAdDialog
import com.app.utils.play.CcData
import com.app.utils.play.PlayerHelper
import com.movie.viewmodel2.DetailViewModel
import com.common.GlobalViewModel
import com.common.bean.MapObj
import com.common.bean.VideoBean

/**
 * The Any? type lets one class observe LiveData of different value types, so each branch relies on
 * an unchecked cast that throws if the value does not match the case.
 */
class DetailListObserver(val activity: DetailActivity, val caseIndex: Int) : Observer<Any?>{

    // caseIndex selects which LiveData of the detail screen this observer handles
    override fun onChanged(it: Any?) {
       when(caseIndex){
           0-> {
               val value8 = it as Boolean
               if (value8) {
                   val binding = activity.binding as VideoDetailBinding?
                   val viewModel = activity.viewModel as DetailViewModel
                   // Only a true value acts; false does nothing here, so nothing hides the
                   // controls again.
                   binding?.videoPlayer?.showControlsForState(viewModel.pendingEpisodeIndex)
               }
           }
           1->{
               val value9 = it as String
               if (value9.isNotEmpty()) {
                   val h = activity.viewModel as DetailViewModel
                   // Only videoType 1 starts playback from this URL; other types ignore a
                   // non-empty value.
                   if (h.videoType.value == 1) {
                       val v = ArrayList<VideoBean>()
                       v.add(
                           VideoBean(
                               "1080 P",
                               isChecked = true,
                               videoDef = com.king.video.android.entity.Resolution.R_1920_1080,
                               videoUrl = value9
                           )
                       )
                       // Replaces the quality list with this single checked entry, so any earlier
                       // options are dropped.
                       h.qualityOptions.value = v
                       val binding = activity.binding as VideoDetailBinding?
                       binding?.videoPlayer?.let {
                           // The title falls back to an empty string while the movie has not
                           // loaded.
                           PlayerHelper.startPlayback(
                               h,
                               it,
                               value9,
                               com.king.video.android.entity.Resolution.R_1920_1080,
                               h.movie.value?.title ?: ""
                           )
                       }
                   }
               }
           }
           2->{
               val value6 = it as MutableList<*>?
               activity.getPlayer().hasCc = (value6?.isNotEmpty()) == true
           }
           3->{
               val value7 = it as Boolean
               (value7).let {
                   // The bottom view may be null and is passed on as it is.
                   val view = activity.binding?.bottomBinding?.root
                   activity.animateViewVisibility(it, view)
               }
           }
           4->{
               val value6 = it as MutableList<*>?
               val h = activity.viewModel as DetailViewModel
               if (value6 != null && value6.isNotEmpty()) {
                   val episodes = activity.viewModel as DetailViewModel
                   // A non-zero current episode index registers a DetailLayoutListener on the tab
                   // strip's layout pass instead of adding the tab selection listener.
                   if (episodes.currentEpisodeIndex != 0) {
                       val layoutObserver = DetailLayoutListener(activity)
                       activity.binding?.tabs?.viewTreeObserver?.addOnGlobalLayoutListener(
                           layoutObserver
                       )
                   } else
                       activity.binding?.tabs?.addOnTabSelectedListener(activity.tabSelectedListener)
                   // The tab count follows sourceEpisodes, not the observed list, so it can differ
                   // from the value that triggered this branch.
                   activity.binding?.let { binding ->
                       h.sourceEpisodes.value?.let {
                           // rebuild one tab per season
                           binding.tabs.removeAllTabs()
                           for (x in it.indices) {
                               val seasons = binding.tabs.newTab()
                               // Labels are 1-based, so three entries give "Season 1" to "Season
                               // 3".
                               seasons.setText("Season " + (x + 1))
                               binding.tabs.addTab(seasons)
                           }
                       }
                   }
               }
           }
           else->{
               // Handles every caseIndex outside 0 to 4.
               val value1 = it as Int?
               val viewModel = activity.viewModel as DetailViewModel
               // A null or empty server list skips the whole branch, including the ad dialog
               // dismissal.
               if (viewModel.serverEpisodes.value != null && viewModel.serverEpisodes.value!!.isNotEmpty()) {
                   // Caches the episodes under the current server index; serverIndex must already
                   // hold a value or the !! throws.
                   viewModel.episodesByServer[viewModel.serverIndex.value!!] =
                       viewModel.serverEpisodes.value!! as MutableList<MapObj>
                   if (!viewModel.isOfflinePlayback) {
                       val binding = activity.binding as VideoDetailBinding?
                       binding?.videoPlayer?.resetPlayerUi()
                   }
                   val binding = activity.binding as VideoDetailBinding?
                   val player = binding?.videoPlayer
                   player?.let {
                       // The value must be non-null once a player exists, or the !! throws.
                       val value2 = value1!!
                       // retryCount takes the server index, or 0 if it is unset.
                       viewModel.retryCount = viewModel.serverIndex.value ?: 0
                       if (viewModel.videoType.value == 0) {
                           try {
                               // Any Throwable from loading caption data posts Pair(404, -1) to
                               // the global playErrorState and logs, so no exception escapes the
                               // observer.
                               CcData.getCcData(
                                   activity.viewModel,
                                   it,
                                   null
                               )
                           } catch (e: Throwable) {
                               // report the failed playback through the global state
                               GlobalViewModel.sharedInstance.playErrorState.postValue(Pair(404, -1))
                               LogUtils.i("\u7ade\u54c1\u65b9\u5f0f\u7a0b\u5e8ferror")
                           }
                       } else {
                           // The value is used as an index into serverEpisodes, which must be in
                           // range; a null id skips the request.
                           viewModel.serverEpisodes.value?.get(value2)?.id?.let {
                               viewModel.tvEpisodes(it.toLong())
                           }
                       }
                       // The ad dialog is dismissed only on this path, when a player exists.
                       PauseVideoAdDialog.dismiss()
                   }
               }
           }
       }
    }
}

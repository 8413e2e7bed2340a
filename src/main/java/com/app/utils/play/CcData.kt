package com.app.utils.play

import androidx.lifecycle.viewModelScope
import com.app.utils.LandLayoutVideo
import com.app.utils.cast.CastDeviceManager
import com.app.utils.cast.CastManager
import com.common.bean.MapObj
import com.king.video.android.entity.VideoSource
import com.movie.viewmodel2.DetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The subtitles (cc) of what the detail player plays. */
class CcData {
    /**
     * With a web source, its subtitle tracks become the cc list. Without one (CDN source), the
     * selected episode's link and subtitles are fetched and played.
     */
    fun getCcData(viewModel: DetailViewModel, player: LandLayoutVideo, source: VideoSource?) {
        if (source == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { GetCompeteEpsUrlCoroutine(viewModel, player) }
            return
        }
        val tracks = source.subTitles?.map { MapObj(path = it.file ?: "", title = it.label ?: "") }
        viewModel.fragmentEpisodes.value = tracks?.let { MapObj.factory.chooseAppSubtitle(it).second.toMutableList() }
            ?.takeIf { it.isNotEmpty() }
        viewModel.fragmentEpisodes.value?.firstOrNull { it.isChecked }?.let { show(viewModel, player, it) }
    }

    companion object {
        @JvmField
        val instance = CcData()

        fun getCcData(viewModel: DetailViewModel, player: LandLayoutVideo, source: VideoSource?) =
            instance.getCcData(viewModel, player, source)

        /** Shows this subtitle; with none, the selected episode is fetched and played again. */
        fun playMapObj(viewModel: DetailViewModel, player: LandLayoutVideo, cc: MapObj?) {
            if (cc == null) return instance.getCcData(viewModel, player, null)
            cc.isChecked = true
            show(viewModel, player, cc)
        }

        /** Shows this subtitle; casting takes it too: the cast screens by sourceName and sourceTag, Google Cast as vtt. */
        private fun show(viewModel: DetailViewModel, player: LandLayoutVideo, cc: MapObj) {
            player.switchSubtitle(cc.path)
            viewModel.sourceName = cc.path
            viewModel.sourceTag = cc.title
            CastManager.subtitleUrl = CastDeviceManager.buildSubtitleUrl(cc.path, ".vtt")
            CastManager.subtitleName = cc.title
        }
    }
}

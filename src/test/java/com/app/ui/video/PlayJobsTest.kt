package com.app.ui.video

import android.view.View
import com.common.bean.MapObj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class PlayJobsTest : BJobs() {
    @Test
    fun aMovieFromSearchPlaysWithEachSubtitleOnceAndSwitchesLineQualityAndSpeed() {
        val d = detail(StartApp.startB(), "Iron Harbor")
        assertEquals(server.baseUrl + "/hls/1/1/1/index.m3u8", d.getPlayer().mUrl)
        StartApp.tap(d.findViewById<View>(com.app.R.id.iv_open_cc))
        val subtitles = dialog(d)
        assertEquals(listOf("French", "English", "Spanish"), StartApp.texts(subtitles))
        assertTrue(text(subtitles, "English").isSelected)
        assertEquals(server.baseUrl + "/sub/1/1/1/en.srt", d.viewModel.fragmentEpisodes.value!!.first { it.isChecked }.path)
        tap(subtitles, "English")
        tap(d, "Server")
        tap(dialog(d), "#2")
        until { playing(d) && d.viewModel.videoType.value == 1 && !d.viewModel.qualityOptions.value.isNullOrEmpty() }
        tap(d, "1080P")
        val quality = dialog(d)
        assertEquals(listOf("1080 P"), StartApp.texts(quality))
        assertTrue(text(quality, "1080 P").isSelected)
        tap(quality, "1080 P")
        tap(d, "1.0X")
        tap(dialog(d), "1.5X")
        assertEquals("1.5X", d.getPlayer().speedText.text.toString())
        // a source without subtitle tracks has none to choose
        assertEquals(Pair(0, emptyList<MapObj>()), MapObj.factory.chooseAppSubtitle(emptyList()))
        assertEquals(Pair(0, emptyList<MapObj>()), MapObj.factory.mergeSubtitles(emptyList(), emptyList()))
    }
}

package com.app.ui.video

import org.junit.Assert.assertEquals
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class EpisodesJobsTest : BJobs() {
    @Test
    fun aTvShowPlaysThePickedEpisodeAndAutoNextStaysInThePlayingSeason() {
        val d = detail(StartApp.startB(), "Harbor Lights")
        fun url(s: Int, e: Int) = server.baseUrl + "/hls/23/$s/$e/index.m3u8"
        assertEquals(url(1, 1), d.getPlayer().mUrl)
        tap(d, "Episode 2")
        until { playing(d) && d.getPlayer().mUrl == url(1, 2) }
        tap(d, "Season 2") // browsed, not picked
        until { d.viewModel.serverIndex.value == 1 && d.viewModel.serverEpisodes.value != null }
        watchToTheEnd()
        untilClosingAds { playing(d) && d.getPlayer().mUrl == url(1, 3) }
        assertEquals(0, d.binding!!.tabs.selectedTabPosition)
        watchToTheEnd() // the season's last episode: the next season starts
        untilClosingAds { playing(d) && d.getPlayer().mUrl == url(2, 1) }
        tap(d, "Episodes")
        tap(dialog(d), "Episode 3")
        until { playing(d) && d.getPlayer().mUrl == url(2, 3) }
    }
}

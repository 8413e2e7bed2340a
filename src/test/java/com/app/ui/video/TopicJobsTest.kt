package com.app.ui.video

import androidx.fragment.app.FragmentActivity
import com.app.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class TopicJobsTest : BJobs() {
    @Test
    fun aTopicFromTheHomeFeedListsItsVideosAndOneOpensItsDetail() {
        val b = StartApp.startB()
        val home = (b as FragmentActivity).supportFragmentManager.findFragmentByTag("main_0") as HomeFragment
        StartApp.tap(home.binding!!.tabLayout.getTabAt(1)!!.view) // Movies, whose hot row holds "Space Week"
        until { runCatching { text(b.window.decorView, "Space Week") }.isSuccess }
        tap(b, "Space Week")
        val t = StartApp.next(b) as TopicActivity
        val list = (t.binding as com.app.databinding2.TopicActivityBinding).listView
        until { list.childCount >= 2 }
        assertEquals("Space Week", t.topics.value!!.title)
        assertEquals(listOf("The Last Orbit", "Star Courier"), (0 until 2).map { t.adapter.snapshot().items[it].title })
        tap(list.getChildAt(1), "Star Courier")
        val d = StartApp.next(t) as DetailActivity
        until { d.viewModel.movie.value?.title == "Star Courier" }
    }
}

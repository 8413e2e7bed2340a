package com.app.ui.search

import androidx.fragment.app.FragmentActivity
import com.app.databinding2.MainActivityBinding
import com.app.ui.home.HomeFragment
import com.app.ui.video.BJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class SearchJobsTest : BJobs() {
    @Test
    fun searchFromTheHomeBarPreviewsWhileTypingListsEachTypeKeepsTheHistoryAndStaysResponsiveOnBlanks() {
        val home = StartApp.startB()
        val bar = (home as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        StartApp.tap((bar.binding as MainActivityBinding).tvSearch)
        val s = StartApp.next(home) as SearchActivity
        val b = s.binding!!
        b.searchInput.requestFocus()
        b.searchInput.setText("Harb")
        until { b.resultList.isShown && b.resultList.childCount == 2 }
        assertEquals(listOf("Harbor Lights", "Iron Harbor"), rows(b.resultList))
        enter(b.searchInput)
        assertEquals("Harb", b.searchInput.text.toString()) // a single line: Enter searches, it adds no newline
        until { !b.resultList.isShown && s.fragments[0].pagingAdapter.itemCount == 2 }
        for ((tab, titles) in listOf("All" to setOf("Harbor Lights", "Iron Harbor"), "TV" to setOf("Harbor Lights"), "Movie" to setOf("Iron Harbor"))) {
            tap(s, tab)
            val shown = s.fragments[b.includeFooter.pager.currentItem]
            until { shown.pagingAdapter.itemCount == titles.size }
            assertEquals(titles, shown.pagingAdapter.snapshot().items.map { it.title }.toSet())
        }
        s.onBackPressed() // clears the keyword: the hot pane and the history come back
        until { b.includeHeader.root.isShown }
        assertEquals("", b.searchInput.text.toString())
        until { rows(b.includeHeader.hotList) == listOf("Harb") }

        enter(b.searchInput) // Enter on the empty field searches the configured hint, or nothing
        b.searchInput.setText("zzqx")
        enter(b.searchInput)
        until { s.fragments[0].emptyState.value == true }
        StartApp.tap(b.clearIcon)
        until { b.includeHeader.root.isShown && b.searchInput.text.isEmpty() }
        assertFalse(s.isFinishing)
        s.onBackPressed() // with nothing typed, Back leaves
        assertTrue(s.isFinishing)
    }
}

package com.app.ui.video

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class CollectionJobsTest : BJobs() {
    @Test
    fun aCollectedFilmIsListedFromTheMineTabAndDeletingItThereLeavesThePlayHistory() {
        val home = StartApp.startB()
        val d = detail(home, "Paper Moons")
        val collect = d.binding!!.favText
        StartApp.tap(collect)
        assertTrue(collect.isSelected)
        d.onBackPressed()
        tap(home, "Mine")
        fun list(label: String): MovieListActivity {
            tap(home, label)
            return (StartApp.next(home) as MovieListActivity).also { l -> until { l.binding!!.recyclerView.childCount > 0 } }
        }
        val collection = list("Collection")
        assertEquals(listOf("Paper Moons"), collection.viewModel.searchResults.value!!.map { it.title })
        tap(collection, "Edit")
        tap(collection, "Paper Moons")
        tap(collection, "Delete (1)")
        until { collection.viewModel.searchResults.value!!.isEmpty() }
        collection.finish()
        val history = list("Play history")
        assertTrue(history.viewModel.searchResults.value!!.any { it.title == "Paper Moons" })
    }
}

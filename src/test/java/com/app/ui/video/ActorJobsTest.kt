package com.app.ui.video

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import start.StartApp
import start.StartApp.Companion.until

class ActorJobsTest : BJobs() {
    @Test
    fun anActorsFilmographyListsTheirFilmsAndOneOpensInThePage() {
        val d = detail(StartApp.startB(), "Iron Harbor")
        tap(d, "Ava Stone")
        val films = d.binding!!.introBinding.recyclerView
        until { films.isShown && films.childCount == 4 }
        assertTrue(StartApp.texts(d.binding!!.introBinding.root).containsAll(listOf("Ava Stone", "Filmography")))
        assertEquals(listOf("Iron Harbor", "Star Courier", "Concrete Jungle", "Harbor Lights"), d.viewModel.actorListAdapter.snapshot().items.map { it.title })
        var row: View = text(films, "Star Courier")
        while (row.parent != films) row = row.parent as View
        StartApp.tap(row)
        until { d.viewModel.movie.value?.title == "Star Courier" && playing(d) }
        assertFalse(d.binding!!.introBinding.root.isShown)
    }
}

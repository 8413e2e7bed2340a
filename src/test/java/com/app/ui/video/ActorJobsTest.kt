package com.app.ui.video

import android.view.View
import android.widget.ImageView
import com.app.databinding2.ActorDetailBinding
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
        // the actor's picture loads (a loaded image is matrix-scaled; the fallback is not)
        val head = (d.binding!!.introBinding as ActorDetailBinding).ivHead
        until { head.scaleType == ImageView.ScaleType.MATRIX }
        assertEquals(listOf("Iron Harbor", "Star Courier", "Concrete Jungle", "Harbor Lights"), d.viewModel.actorListAdapter.snapshot().items.map { it.title })
        var row: View = text(films, "Star Courier")
        while (row.parent != films) row = row.parent as View
        StartApp.tap(row)
        until { d.viewModel.movie.value?.title == "Star Courier" && playing(d) }
        assertFalse(d.binding!!.introBinding.root.isShown)
    }
}

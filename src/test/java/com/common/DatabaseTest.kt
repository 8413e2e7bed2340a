package com.common

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.common.bean.MovieBean
import com.common.bean.SearchHistoryBean
import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task
import com.norvonor.base.ArchitectureApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ArchitectureApplication::class)
class DatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun collectionsAndPlayHistory() = runBlocking {
        val dao = db.movieDao()
        val a = MovieBean(id = 1, title = "A")
        val b = MovieBean(id = 2, title = "B")
        dao.upsertMovie(a) // collect
        dao.updateMovie(a) // play: stays collected
        dao.updateMovie(b)
        assertTrue(dao.existsMovie(a))
        assertFalse(dao.existsMovie(b))
        assertEquals(listOf(1), dao.observeCollection().first().map { it.id })
        assertEquals(setOf(1, 2), dao.observePlayHistory().first().map { it.id }.toSet())

        dao.deleteHistory(listOf(a, b))
        assertEquals(emptyList<MovieBean>(), dao.observePlayHistory().first())
        assertNull(dao.getMovieById(2)) // neither played nor collected: row gone
        assertEquals("A", dao.getMovieById(1)!!.title)
        dao.deleteFavorites(listOf(a))
        assertNull(dao.getMovieById(1))
    }

    @Test
    fun downloadTasks() = runBlocking {
        val dao = db.m3u8TaskDao()
        fun task(eps: Int, state: Int) = M3U8Task("http://127.0.0.1/$eps.m3u8", "S1E$eps").apply {
            videoId = 7; seasonIndex = 1; epsIndex = eps; this.state = state; fileName = "v/season1/Eps$eps"
        }
        dao.saveTask(task(1, 3))
        dao.saveTask(task(2, 3))
        dao.insert(task(3, 2))
        assertEquals(1, dao.countUnfinished().first())
        dao.updateCount(7, 1)
        assertEquals(listOf(2, 2), dao.observeCompletedEpisodes(7, 1).first().map { it.count })

        // argument order as the download callbacks pass it: videoId, state, progress, season, episode
        dao.updateEpisodeProgress(7, 5, 0.5f, 1, 3)
        val paused = dao.getUnfinishedTasks().single()
        assertEquals(5, paused.state)
        assertEquals(0.5f, paused.progress)
        dao.updateEpisodeStateAndSize(7, 3, 1, 3, "3 MB")
        assertEquals("3 MB", dao.findCompletedByEpisode(7, 1, 3)!!.videoSize)
        assertEquals(0, dao.countUnfinished().first())

        dao.deleteEpisode(7, 1, 1)
        assertNull(dao.findEpisode(7, 1, 1))
        assertEquals(2, dao.observeCompletedEpisodes(7, 1).first().size)
        dao.deleteAll()
        assertNull(dao.findCompletedByVideo(7))
    }

    @Test
    fun searchHistory() = runBlocking {
        val dao = db.searchHistoryDao()
        dao.insert(SearchHistoryBean("matrix", 1))
        dao.insert(SearchHistoryBean("alien", 2))
        dao.insert(SearchHistoryBean("matrix", 3)) // same name: replaced, moves first
        assertEquals(listOf("matrix", "alien"), dao.getAll().first().map { it.name })
        dao.clear()
        assertEquals(0, dao.getAll().first().size)
    }
}

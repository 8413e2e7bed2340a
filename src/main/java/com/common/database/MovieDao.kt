/*
 * Stores watched and collected movies in table_movies through Room. Every write funnels into
 * insertBean with REPLACE, so each save overwrites the whole row with the same id. upsertMovie is
 * the one method with logic: it carries over stored playback fields and sets watchLast, which the
 * last-watched queries filter on.
 */
package com.common.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.common.bean.MovieBean
import kotlinx.coroutines.flow.Flow

@Dao
interface MovieDao : BaseDao<MovieBean> {

    @Query("SELECT * FROM table_movies where collection_time > 0 order by collection_time desc")
    fun observeCollection(): Flow<List<MovieBean>>


    /** 播放历史 */
    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc")
    fun observePlayHistory(): Flow<List<MovieBean>>

    /** 最近观看 */
    @Query("SELECT * FROM table_movies where play_time > 0 order by play_time desc limit :limit")
    fun observeRecentlyPlayed(limit: Int = 20): Flow<List<MovieBean>>

    /** 最近观看 */
    @Query("SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1")
    fun observeLastWatched(): Flow<MovieBean?>

    /** 最近观看 */
    @Query("SELECT * FROM table_movies where id = :id and watchLast > 0 order by watchLast desc limit 1")
    fun findLastWatchedById(id:Int): MovieBean?

    @Query("select * from table_movies where id = :id")
    fun getMovieById(id: Int): MovieBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBean(bean: MovieBean)

    @Update
    fun updateMovies(list: List<MovieBean>)

    override fun insert(entity: MovieBean) = insertBean(entity)

    /** Drops the movies from the collection (MovieDaoImpl's insertMovie). */
    fun deleteFavorites(items: List<MovieBean>) = items.forEach { insertMovie(it) }

    /** Drops the movies from the play history (MovieDaoImpl's replaceMovie). */
    fun deleteHistory(items: List<MovieBean>) = items.forEach { replaceMovie(it) }

    /**
     * The stored progress, seasonsTv, episodesTv and sumProgress are copied over only when a row
     * with watchLast > 0 exists. If the larger of progress and episodesTv is positive, watchLast
     * is set to now. If that value is zero, the save goes ahead only when the incoming progress is
     * at least 600 (10 * 60). In that case season and episode become 1, progress becomes 1, and
     * sumProgress becomes the duration parsed as a number, so duration "5400" gives 5400 and
     * "1:30" gives 0. A negative value skips both branches.
     */
    fun upsertMovie(movie: MovieBean) {
        val mutableMovie = movie.copy()
        val existMovie = findLastWatchedById(movie.id)
        if (existMovie != null) {
            mutableMovie.progress = existMovie.progress
            mutableMovie.seasonsTv = existMovie.seasonsTv
            mutableMovie.episodesTv = existMovie.episodesTv
            mutableMovie.sumProgress = existMovie.sumProgress
        }
        val current = maxOf(mutableMovie.progress, mutableMovie.episodesTv.toLong())
        if (current > 0) {
            mutableMovie.watchLast = System.currentTimeMillis()
        } else if (current == 0L) {
            if (movie.progress < 10 * 60) return
            mutableMovie.watchLast = System.currentTimeMillis()
            mutableMovie.seasonsTv = 1
            mutableMovie.episodesTv = 1
            mutableMovie.sumProgress = mutableMovie.duration.toLongOrNull() ?: 0
            mutableMovie.progress = 1
        }
        insert(mutableMovie)
    }


    fun upsertMovies(items: List<MovieBean>) {
        items.forEach {
            upsertMovie(it)
        }
    }

    fun replaceMovie(item: MovieBean) {
        insert(item)
    }

    fun insertMovie(item: MovieBean) {

        insert(item)
    }

    /** Rows are kept; the movie is only dropped from last-watched. */
    fun deleteMovie(item: MovieBean) {
        // The passed item itself is changed and then saved whole. Afterwards observeLastWatched
        // and findLastWatchedById skip it, because both require watchLast > 0.
        item.watchLast = 0
        insert(item)
    }


    fun updateMovie(item: MovieBean) {
        insert(item)
    }

    fun insertMovies(items: List<MovieBean>) {
        items.forEach {
            insert(it)
        }
    }

    /**
     * A row that exists but has watchLast 0 counts as absent here, since the lookup filters on
     * watchLast > 0.
     */
    fun existsMovie(item: MovieBean): Boolean {
        return findLastWatchedById(item.id) != null
    }
}

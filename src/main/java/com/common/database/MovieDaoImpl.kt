/*
 * Reads and writes movie rows in the SQLite table table_movies through Room, turning each row into
 * a MovieBean and back. Four watching queries wrap a read in a coroutine Flow that Room re-runs
 * whenever table_movies changes, while two blocking lookups by id return at most one bean. Each
 * single-row write opens its own transaction around one of three statement adapters: an insert
 * that replaces on conflict, a delete by id and a full-row update by id. The bean-level operations
 * first fetch the stored row by id and then choose between update, insert and delete from its
 * play_time and collection_time, a value above zero in these columns being what places a row in
 * the played and collected lists.
 */
package com.common.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.common.bean.MovieBean
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Implements MovieDao over the given RoomDatabase; the queries and adapters below all run against
 * this one database, while insertMovies and updateMovies open their transaction on
 * AppDatabase.instance instead.
 */
class MovieDaoImpl(val database: RoomDatabase) : MovieDao {
    /**
     * Built once per DAO and used by insertBean; its insert binds the bean, runs the INSERT OR
     * REPLACE and hands the statement back to the adapter for the next call.
     */
    val insertAdapter = MovieInsertAdapter(database)
    /**
     * Used by deleteBean; it deletes by the bean's id only, so every other field of the bean
     * passed in is ignored.
     */
    val deleteAdapter = MovieDeleteAdapter(database)
    /**
     * Used by updateBean; it rewrites all 21 columns of the row whose id matches the bean's id, so
     * a bean built with copy() must carry every field that should survive.
     */
    val updateAdapter = MovieUpdateAdapter(database)

    /**
     * Emits the collected movies, and emits again each time table_movies changes; an empty table
     * yields an empty list, not null.
     */
    override fun observeCollection(): Flow<List<MovieBean>> {
        // Only rows with a positive collection_time count as collected; for stored times 300, 0
        // and 500 the list comes out as 500 then 300, with the zero row left out. The statement is
        // taken from Room's pool with no bound arguments.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where collection_time > 0 order by collection_time desc", 0)
        // The false flag keeps each run outside a transaction, and the table array limits re-runs
        // to changes in table_movies; the same callable and statement serve every re-run.
        return CoroutinesRoom.createFlow(database, false, arrayOf("table_movies"), object : Callable<List<MovieBean>> {
            override fun call(): List<MovieBean> {
                // Runs the shared statement without copying the cursor into memory and with no
                // cancellation signal.
                val cursor = DBUtil.query(database, statement, false, null)
                try {
                    // Column indexes are resolved by name once per run, before the row loop; a
                    // column missing from the table makes this throw rather than read the wrong
                    // slot. These names must match the columns written by MovieInsertAdapter and
                    // MovieUpdateAdapter.
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                    val casts = CursorUtil.getColumnIndexOrThrow(cursor, "casts")
                    val genres = CursorUtil.getColumnIndexOrThrow(cursor, "genres")
                    val country = CursorUtil.getColumnIndexOrThrow(cursor, "country")
                    val description = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                    val coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "img_path")
                    val type = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val tag = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                    val videoPath = CursorUtil.getColumnIndexOrThrow(cursor, "video_path")
                    val videoDate = CursorUtil.getColumnIndexOrThrow(cursor, "video_year")
                    val score = CursorUtil.getColumnIndexOrThrow(cursor, "score")
                    val playTime = CursorUtil.getColumnIndexOrThrow(cursor, "play_time")
                    val collectionTime = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time")
                    val progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                    val sumProgress = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress")
                    val watchLast = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast")
                    val seasonsTv = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv")
                    val episodesTv = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv")
                    val server = CursorUtil.getColumnIndexOrThrow(cursor, "server")

                    // Presized to the cursor's row count so adding every row never grows the list.
                    val result = ArrayList<MovieBean>(cursor.count)
                    // The cursor starts before the first row, so this visits every row in query
                    // order and keeps the collection_time ordering.
                    while (cursor.moveToNext()) {
                        val item = MovieBean()
                        item.id = cursor.getInt(id)
                        // Text columns read as NULL become empty strings, so the text fields
                        // filled here are never null; numeric columns are read directly with no
                        // NULL check.
                        item.title = if (cursor.isNull(title)) "" else cursor.getString(title)
                        item.casts = if (cursor.isNull(casts)) "" else cursor.getString(casts)
                        item.genres = if (cursor.isNull(genres)) "" else cursor.getString(genres)
                        item.country = if (cursor.isNull(country)) "" else cursor.getString(country)
                        item.description = if (cursor.isNull(description)) "" else cursor.getString(description)
                        item.duration = if (cursor.isNull(duration)) "" else cursor.getString(duration)
                        item.coverUrl = if (cursor.isNull(coverUrl)) "" else cursor.getString(coverUrl)
                        item.type = if (cursor.isNull(type)) "" else cursor.getString(type)
                        item.tag = if (cursor.isNull(tag)) "" else cursor.getString(tag)
                        item.videoPath = if (cursor.isNull(videoPath)) "" else cursor.getString(videoPath)
                        item.videoDate = if (cursor.isNull(videoDate)) "" else cursor.getString(videoDate)
                        // score is read back as a float; MovieInsertAdapter and MovieUpdateAdapter
                        // write it as a double.
                        item.score = cursor.getFloat(score)
                        item.playTime = cursor.getLong(playTime)
                        item.collectionTime = cursor.getLong(collectionTime)
                        item.progress = cursor.getLong(progress)
                        item.sumProgress = cursor.getLong(sumProgress)
                        item.watchLast = cursor.getLong(watchLast)
                        item.seasonsTv = cursor.getInt(seasonsTv)
                        item.episodesTv = cursor.getInt(episodesTv)
                        item.server = cursor.getInt(server)
                        result.add(item)
                    }
                    // The finally block closes the cursor whether mapping succeeds or
                    // getColumnIndexOrThrow throws; the statement itself stays open for the next
                    // run.
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The query is run again on every table change, so it is released only with the callable.
            fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Emits the single movie with the largest positive watchLast, or null while no row has
     * watchLast above zero, and is re-evaluated on each change to table_movies.
     */
    override fun observeLastWatched(): Flow<MovieBean?> {
        // The descending order with limit 1 picks the newest watch; for watchLast values 10, 40
        // and 0 the row with 40 is emitted.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where watchLast > 0 order by watchLast desc limit 1", 0)
        // A separate callable from observeCollection with the same column mapping; only the
        // single-row read at the end differs.
        return CoroutinesRoom.createFlow(database, false, arrayOf("table_movies"), object : Callable<MovieBean?> {
            override fun call(): MovieBean? {
                val cursor = DBUtil.query(database, statement, false, null)
                try {
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                    val casts = CursorUtil.getColumnIndexOrThrow(cursor, "casts")
                    val genres = CursorUtil.getColumnIndexOrThrow(cursor, "genres")
                    val country = CursorUtil.getColumnIndexOrThrow(cursor, "country")
                    val description = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                    val coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "img_path")
                    val type = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val tag = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                    val videoPath = CursorUtil.getColumnIndexOrThrow(cursor, "video_path")
                    val videoDate = CursorUtil.getColumnIndexOrThrow(cursor, "video_year")
                    val score = CursorUtil.getColumnIndexOrThrow(cursor, "score")
                    val playTime = CursorUtil.getColumnIndexOrThrow(cursor, "play_time")
                    val collectionTime = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time")
                    val progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                    val sumProgress = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress")
                    val watchLast = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast")
                    val seasonsTv = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv")
                    val episodesTv = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv")
                    val server = CursorUtil.getColumnIndexOrThrow(cursor, "server")

                    // moveToFirst returns false on an empty result, which is how the no-match case
                    // becomes null instead of an exception.
                    return if (cursor.moveToFirst()) {
                        val item = MovieBean()
                        item.id = cursor.getInt(id)
                        item.title = if (cursor.isNull(title)) "" else cursor.getString(title)
                        item.casts = if (cursor.isNull(casts)) "" else cursor.getString(casts)
                        item.genres = if (cursor.isNull(genres)) "" else cursor.getString(genres)
                        item.country = if (cursor.isNull(country)) "" else cursor.getString(country)
                        item.description = if (cursor.isNull(description)) "" else cursor.getString(description)
                        item.duration = if (cursor.isNull(duration)) "" else cursor.getString(duration)
                        item.coverUrl = if (cursor.isNull(coverUrl)) "" else cursor.getString(coverUrl)
                        item.type = if (cursor.isNull(type)) "" else cursor.getString(type)
                        item.tag = if (cursor.isNull(tag)) "" else cursor.getString(tag)
                        item.videoPath = if (cursor.isNull(videoPath)) "" else cursor.getString(videoPath)
                        item.videoDate = if (cursor.isNull(videoDate)) "" else cursor.getString(videoDate)
                        item.score = cursor.getFloat(score)
                        item.playTime = cursor.getLong(playTime)
                        item.collectionTime = cursor.getLong(collectionTime)
                        item.progress = cursor.getLong(progress)
                        item.sumProgress = cursor.getLong(sumProgress)
                        item.watchLast = cursor.getLong(watchLast)
                        item.seasonsTv = cursor.getInt(seasonsTv)
                        item.episodesTv = cursor.getInt(episodesTv)
                        item.server = cursor.getInt(server)
                        item
                    } else {
                        // Collectors receive null rather than an empty bean, so the case where
                        // nothing has been watched stays distinguishable.
                        null
                    }
                } finally {
                    cursor.close()
                }
            }

            // The query is run again on every table change, so it is released only with the callable.
            fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Same filter and order as observePlayHistory but capped at limit rows; the row mapping is
     * left to MovieListQuery, which receives this DAO and the already bound statement.
     */
    override fun observeRecentlyPlayed(limit: Int): Flow<List<MovieBean>> {
        // One placeholder, for the LIMIT value. In SQLite a limit of 0 returns no rows and a
        // negative limit sets no cap.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where play_time > 0 order by play_time desc limit ?", 1)
        // Caps the recently played list at limit rows (20 by default), newest play first.
        statement.bindLong(1, limit.toLong())
        // The statement is bound once here, so every re-run of the Flow uses the limit given at
        // this call; this method itself does not release the statement.
        return CoroutinesRoom.createFlow(database, false, arrayOf("table_movies"), MovieListQuery(this, statement))
    }

    /**
     * Emits every row with a positive play_time, most recent play first, re-queried on each change
     * to table_movies.
     */
    override fun observePlayHistory(): Flow<List<MovieBean>> {
        // Same filter and order as observeRecentlyPlayed but with no LIMIT, so the statement needs
        // no arguments; rows with play_time 0 are left out.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where play_time > 0 order by play_time desc", 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("table_movies"), object : Callable<List<MovieBean>> {
            override fun call(): List<MovieBean> {
                val cursor = DBUtil.query(database, statement, false, null)
                try {
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                    val casts = CursorUtil.getColumnIndexOrThrow(cursor, "casts")
                    val genres = CursorUtil.getColumnIndexOrThrow(cursor, "genres")
                    val country = CursorUtil.getColumnIndexOrThrow(cursor, "country")
                    val description = CursorUtil.getColumnIndexOrThrow(cursor, "description")
                    val duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                    val coverUrl = CursorUtil.getColumnIndexOrThrow(cursor, "img_path")
                    val type = CursorUtil.getColumnIndexOrThrow(cursor, "type")
                    val tag = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
                    val videoPath = CursorUtil.getColumnIndexOrThrow(cursor, "video_path")
                    val videoDate = CursorUtil.getColumnIndexOrThrow(cursor, "video_year")
                    val score = CursorUtil.getColumnIndexOrThrow(cursor, "score")
                    val playTime = CursorUtil.getColumnIndexOrThrow(cursor, "play_time")
                    val collectionTime = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time")
                    val progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
                    val sumProgress = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress")
                    val watchLast = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast")
                    val seasonsTv = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv")
                    val episodesTv = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv")
                    val server = CursorUtil.getColumnIndexOrThrow(cursor, "server")

                    val result = ArrayList<MovieBean>(cursor.count)
                    while (cursor.moveToNext()) {
                        val item = MovieBean()
                        item.id = cursor.getInt(id)
                        item.title = if (cursor.isNull(title)) "" else cursor.getString(title)
                        item.casts = if (cursor.isNull(casts)) "" else cursor.getString(casts)
                        item.genres = if (cursor.isNull(genres)) "" else cursor.getString(genres)
                        item.country = if (cursor.isNull(country)) "" else cursor.getString(country)
                        item.description = if (cursor.isNull(description)) "" else cursor.getString(description)
                        item.duration = if (cursor.isNull(duration)) "" else cursor.getString(duration)
                        item.coverUrl = if (cursor.isNull(coverUrl)) "" else cursor.getString(coverUrl)
                        item.type = if (cursor.isNull(type)) "" else cursor.getString(type)
                        item.tag = if (cursor.isNull(tag)) "" else cursor.getString(tag)
                        item.videoPath = if (cursor.isNull(videoPath)) "" else cursor.getString(videoPath)
                        item.videoDate = if (cursor.isNull(videoDate)) "" else cursor.getString(videoDate)
                        item.score = cursor.getFloat(score)
                        item.playTime = cursor.getLong(playTime)
                        item.collectionTime = cursor.getLong(collectionTime)
                        item.progress = cursor.getLong(progress)
                        item.sumProgress = cursor.getLong(sumProgress)
                        item.watchLast = cursor.getLong(watchLast)
                        item.seasonsTv = cursor.getInt(seasonsTv)
                        item.episodesTv = cursor.getInt(episodesTv)
                        item.server = cursor.getInt(server)
                        result.add(item)
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            // The query is run again on every table change, so it is released only with the callable.
            fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Blocking lookup of the row with this id, returned only when its watchLast is above zero; a
     * missing id and a row with watchLast 0 both give null.
     */
    override fun findLastWatchedById(id: Int): MovieBean? {
        // The order and limit hold the result to at most one row, the one with the largest
        // watchLast among matches.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM table_movies where id = ? and watchLast > 0 order by watchLast desc limit 1", 1)
        statement.bindLong(1, id.toLong())
        // Room's check that this blocking query is not being run from inside a suspending
        // transaction, made before the cursor is opened.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val castsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "casts")
            val genresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genres")
            val countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country")
            val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
            val videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_path")
            val videoDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_year")
            val scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
            val playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_time")
            val collectionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time")
            val progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
            val sumProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress")
            val watchLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast")
            val seasonsTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv")
            val episodesTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv")
            val serverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server")

            // Only the first row is mapped; on an empty cursor moveToFirst returns false and the
            // method returns null.
            return if (cursor.moveToFirst()) {
                val item = MovieBean()
                item.id = cursor.getInt(idIndex)
                item.title = if (cursor.isNull(titleIndex)) "" else cursor.getString(titleIndex)
                item.casts = if (cursor.isNull(castsIndex)) "" else cursor.getString(castsIndex)
                item.genres = if (cursor.isNull(genresIndex)) "" else cursor.getString(genresIndex)
                item.country = if (cursor.isNull(countryIndex)) "" else cursor.getString(countryIndex)
                item.description = if (cursor.isNull(descriptionIndex)) "" else cursor.getString(descriptionIndex)
                item.duration = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                item.coverUrl = if (cursor.isNull(coverUrlIndex)) "" else cursor.getString(coverUrlIndex)
                item.type = if (cursor.isNull(typeIndex)) "" else cursor.getString(typeIndex)
                item.tag = if (cursor.isNull(tagIndex)) "" else cursor.getString(tagIndex)
                item.videoPath = if (cursor.isNull(videoPathIndex)) "" else cursor.getString(videoPathIndex)
                item.videoDate = if (cursor.isNull(videoDateIndex)) "" else cursor.getString(videoDateIndex)
                item.score = cursor.getFloat(scoreIndex)
                item.playTime = cursor.getLong(playTimeIndex)
                item.collectionTime = cursor.getLong(collectionTimeIndex)
                item.progress = cursor.getLong(progressIndex)
                item.sumProgress = cursor.getLong(sumProgressIndex)
                item.watchLast = cursor.getLong(watchLastIndex)
                item.seasonsTv = cursor.getInt(seasonsTvIndex)
                item.episodesTv = cursor.getInt(episodesTvIndex)
                item.server = cursor.getInt(serverIndex)
                item
            } else {
                null
            }
        } finally {
            cursor.close()
            // Unlike the Flow queries, this statement serves one call only, so it goes back to
            // Room's pool as soon as the cursor is closed, also when mapping throws.
            statement.release()
        }
    }

    /**
     * Blocking fetch of the row with the given id, or null when none exists; each bean-level write
     * below starts with this lookup to decide what to do.
     */
    override fun getMovieById(id: Int): MovieBean? {
        // No LIMIT is used; if more than one row matched, only the first row the cursor returns
        // would be mapped.
        val statement = RoomSQLiteQuery.acquire("select * from table_movies where id = ?", 1)
        statement.bindLong(1, id.toLong())
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, statement, false, null)
        try {
            val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title")
            val castsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "casts")
            val genresIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genres")
            val countryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "country")
            val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description")
            val durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
            val coverUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "img_path")
            val typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag")
            val videoPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_path")
            val videoDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "video_year")
            val scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score")
            val playTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_time")
            val collectionTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collection_time")
            val progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress")
            val sumProgressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sumProgress")
            val watchLastIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watchLast")
            val seasonsTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seasonsTv")
            val episodesTvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episodesTv")
            val serverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "server")

            return if (cursor.moveToFirst()) {
                val item = MovieBean()
                item.id = cursor.getInt(idIndex)
                item.title = if (cursor.isNull(titleIndex)) "" else cursor.getString(titleIndex)
                item.casts = if (cursor.isNull(castsIndex)) "" else cursor.getString(castsIndex)
                item.genres = if (cursor.isNull(genresIndex)) "" else cursor.getString(genresIndex)
                item.country = if (cursor.isNull(countryIndex)) "" else cursor.getString(countryIndex)
                item.description = if (cursor.isNull(descriptionIndex)) "" else cursor.getString(descriptionIndex)
                item.duration = if (cursor.isNull(durationIndex)) "" else cursor.getString(durationIndex)
                item.coverUrl = if (cursor.isNull(coverUrlIndex)) "" else cursor.getString(coverUrlIndex)
                item.type = if (cursor.isNull(typeIndex)) "" else cursor.getString(typeIndex)
                item.tag = if (cursor.isNull(tagIndex)) "" else cursor.getString(tagIndex)
                item.videoPath = if (cursor.isNull(videoPathIndex)) "" else cursor.getString(videoPathIndex)
                item.videoDate = if (cursor.isNull(videoDateIndex)) "" else cursor.getString(videoDateIndex)
                item.score = cursor.getFloat(scoreIndex)
                item.playTime = cursor.getLong(playTimeIndex)
                item.collectionTime = cursor.getLong(collectionTimeIndex)
                item.progress = cursor.getLong(progressIndex)
                item.sumProgress = cursor.getLong(sumProgressIndex)
                item.watchLast = cursor.getLong(watchLastIndex)
                item.seasonsTv = cursor.getInt(seasonsTvIndex)
                item.episodesTv = cursor.getInt(episodesTvIndex)
                item.server = cursor.getInt(serverIndex)
                item
            } else {
                null
            }
        } finally {
            cursor.close()
            // The cursor is closed before the statement it came from is returned to the pool, and
            // both happen in finally.
            statement.release()
        }
    }

    /**
     * Deletes the row whose id equals bean.id inside its own transaction; a bean whose id has no
     * row deletes nothing and raises no error.
     */
    fun deleteBean(bean: MovieBean) {
        database.assertNotSuspendingTransaction()
        // Begin, mark successful, end: endTransaction commits only if setTransactionSuccessful was
        // reached, so an exception from the adapter rolls the delete back and then propagates.
        database.beginTransaction()
        try {
            deleteAdapter.handle(bean)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Overwrites the row with bean.id with every field of bean inside its own transaction; if no
     * row has that id, nothing changes and no row is added.
     */
    fun updateBean(bean: MovieBean) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // handle returns the number of changed rows, which is not used here, so a missing row
            // goes unnoticed; a constraint failure under UPDATE OR ABORT throws and skips the next
            // line.
            updateAdapter.handle(bean)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Writes bean in its own transaction; because the adapter uses INSERT OR REPLACE, a
     * conflicting stored row is replaced rather than causing a failure.
     */
    override fun insertBean(bean: MovieBean) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The insert must come before setTransactionSuccessful; if it throws, endTransaction
            // in finally rolls back.
            insertAdapter.insert(bean)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Hands the list and this DAO to InsertMoviesTask, run by runInTransaction on
     * AppDatabase.instance rather than on the database passed to this DAO's constructor.
     */
    override fun insertMovies(list: List<MovieBean>) {
        AppDatabase.instance.runInTransaction(InsertMoviesTask(list, this))
    }

    /**
     * Same pattern as insertMovies, with UpdateMoviesTask as the work run inside the transaction.
     */
    override fun updateMovies(list: List<MovieBean>) {
        AppDatabase.instance.runInTransaction(UpdateMoviesTask(list, this))
    }

    /**
     * Clears the collected state of the stored row with model.id: a row that also has a play time
     * is kept with collection_time 0, otherwise the row is deleted; with no stored row nothing
     * happens.
     */
    override fun insertMovie(model: MovieBean) {
        val existing = getMovieById(model.id)
        if (existing != null) {
            // Example: stored play_time 1000 and collection_time 500 give a row with play_time
            // 1000 and collection_time 0, which drops out of observeCollection but stays in the
            // play history. The update copies the stored row, so the fields of model are not
            // written.
            if (existing.playTime > 0) {
                updateBean(
                    existing.copy(
                        playTime = existing.playTime,
                        collectionTime = 0
                    )
                )
            } else {
                // Reached when play_time is 0 or below; deleteBean needs only the id, and model.id
                // equals the stored row's id here.
                deleteBean(model)
            }
        }
    }

    /**
     * Records a play for model only when the stored row has no positive play_time; a row that
     * already has one is left untouched, so its play_time is not refreshed.
     */
    override fun deleteMovie(model: MovieBean) {
        val existing = getMovieById(model.id)
        // Covers both a missing row and a row with play_time 0 or below; a row with a positive
        // play_time skips both branches.
        if (existing == null || existing.playTime <= 0) {
            // A collected row keeps its collection_time while taking the other fields of model and
            // the current time as play_time, so it stays in observeCollection and enters the play
            // lists.
            if (existing != null && existing.collectionTime > 0) {
                updateBean(
                    model.copy(
                        playTime = System.currentTimeMillis(),
                        collectionTime = existing.collectionTime
                    )
                )
            } else {
                // No stored row, or one that is not collected: model is written with play_time now
                // and its own collection_time, replacing any conflicting row.
                insertBean(
                    model.copy(
                        playTime = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    /**
     * True only for a stored row with a positive collection_time, the same test observeCollection
     * applies; a missing row or collection_time 0 gives false.
     */
    override fun existsMovie(model: MovieBean): Boolean {
        val existing = getMovieById(model.id)
        return existing != null && existing.collectionTime > 0
    }

    /**
     * Stamps model with the current time as play_time on every call, moving it to the front of the
     * play lists, and keeps a stored positive collection_time.
     */
    override fun updateMovie(model: MovieBean) {
        val existing = getMovieById(model.id)
        // Example: stored collection_time 500 gives an update with play_time now and
        // collection_time 500; model's own collection_time is ignored in this branch.
        if (existing != null && existing.collectionTime > 0) {
            updateBean(
                model.copy(
                    playTime = System.currentTimeMillis(),
                    collectionTime = existing.collectionTime
                )
            )
        } else {
            // With no stored row or a collection_time of 0 or below, model is inserted with its
            // own collection_time, and INSERT OR REPLACE overwrites any row with the same id.
            insertBean(
                model.copy(
                    playTime = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Clears the played state of the stored row with model.id: a collected row is kept with
     * play_time 0, so it leaves observePlayHistory and observeRecentlyPlayed, and any other row is
     * deleted; with no stored row nothing happens.
     */
    override fun replaceMovie(model: MovieBean) {
        val existing = getMovieById(model.id)
        if (existing != null) {
            // Only the stored row is copied, so model's other fields are not written and
            // collection_time stays as stored.
            if (existing.collectionTime > 0) {
                updateBean(
                    existing.copy(
                        playTime = 0,
                        collectionTime = existing.collectionTime
                    )
                )
            } else {
                // A row that is not collected and is about to lose its play time would appear in
                // no list, so it is removed by id.
                deleteBean(model)
            }
        }
    }

    /**
     * Marks model as collected at the current time; a stored positive play_time is carried over,
     * so the movie keeps its place in the play lists.
     */
    override fun upsertMovie(model: MovieBean) {
        val existing = getMovieById(model.id)
        // Example: stored play_time 1000 gives an update with model's fields, play_time 1000 and
        // collection_time now.
        if (existing != null && existing.playTime > 0) {
            updateBean(
                model.copy(
                    playTime = existing.playTime,
                    collectionTime = System.currentTimeMillis()
                )
            )
        } else {
            // Otherwise model is written with collection_time now and its own play_time; INSERT OR
            // REPLACE lets this also overwrite a stored row whose play_time is 0.
            insertBean(
                model.copy(
                    collectionTime = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Room insertion adapter for MovieBean: createQuery supplies the SQL and bind fills its 21
     * placeholders from one bean per insert.
     */
    class MovieInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<MovieBean>(database) {
        override fun createQuery(): String {
            // The column order here fixes the placeholder numbers used in bind; adding or moving a
            // column means renumbering every bind call after it.
            return "INSERT OR REPLACE INTO `table_movies` (`id`,`title`,`casts`,`genres`,`country`,`description`,`duration`,`img_path`,`type`,`tag`,`video_path`,`video_year`,`score`,`play_time`,`collection_time`,`progress`,`sumProgress`,`watchLast`,`seasonsTv`,`episodesTv`,`server`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Placeholders follow the column list: 1 is id, 2 to 12 are the text fields, 13 is score,
         * 14 to 18 are the long values and 19 to 21 are the int values widened to long.
         */
        override fun bind(statement: SupportSQLiteStatement, item: MovieBean) {
            statement.bindLong(1, item.id.toLong())
            val title = item.title
            // A null text field is written as SQL NULL; the readers above turn such a NULL back
            // into an empty string, so null does not survive a round trip.
            if (title == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, title)
            }
            val casts = item.casts
            if (casts == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, casts)
            }
            val genres = item.genres
            if (genres == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, genres)
            }
            val country = item.country
            if (country == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, country)
            }
            val description = item.description
            if (description == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, description)
            }
            val duration = item.duration
            if (duration == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, duration)
            }
            val coverUrl = item.coverUrl
            if (coverUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, coverUrl)
            }
            val type = item.type
            if (type == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, type)
            }
            val tag = item.tag
            if (tag == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, tag)
            }
            val videoPath = item.videoPath
            if (videoPath == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, videoPath)
            }
            val videoDate = item.videoDate
            if (videoDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, videoDate)
            }
            // The float score is widened to double for bindDouble; the readers narrow it again
            // with getFloat.
            statement.bindDouble(13, item.score.toDouble())
            statement.bindLong(14, item.playTime)
            statement.bindLong(15, item.collectionTime)
            statement.bindLong(16, item.progress)
            statement.bindLong(17, item.sumProgress)
            statement.bindLong(18, item.watchLast)
            statement.bindLong(19, item.seasonsTv.toLong())
            statement.bindLong(20, item.episodesTv.toLong())
            statement.bindLong(21, item.server.toLong())
        }
    }

    /**
     * Room deletion adapter keyed on id only; handle binds the bean and runs the DELETE.
     */
    class MovieDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<MovieBean>(database) {
        override fun createQuery(): String {
            return "DELETE FROM `table_movies` WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, item: MovieBean) {
            // Only the id is bound, matching the single placeholder in the WHERE clause.
            statement.bindLong(1, item.id.toLong())
        }
    }

    /**
     * Room update adapter that rewrites every column of the row selected by id.
     */
    class MovieUpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<MovieBean>(database) {
        override fun createQuery(): String {
            // UPDATE OR ABORT makes a constraint violation fail this statement and undo its
            // changes, and the exception reaches updateBean. id is both set and used in WHERE, so
            // the statement has 22 placeholders in all.
            return "UPDATE OR ABORT `table_movies` SET `id` = ?,`title` = ?,`casts` = ?,`genres` = ?,`country` = ?,`description` = ?,`duration` = ?,`img_path` = ?,`type` = ?,`tag` = ?,`video_path` = ?,`video_year` = ?,`score` = ?,`play_time` = ?,`collection_time` = ?,`progress` = ?,`sumProgress` = ?,`watchLast` = ?,`seasonsTv` = ?,`episodesTv` = ?,`server` = ? WHERE `id` = ?"
        }

        override fun bind(statement: SupportSQLiteStatement, item: MovieBean) {
            // Placeholders 1 to 21 mirror MovieInsertAdapter.bind in the same order; only
            // placeholder 22 is extra.
            statement.bindLong(1, item.id.toLong())
            val title = item.title
            if (title == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, title)
            }
            val casts = item.casts
            if (casts == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, casts)
            }
            val genres = item.genres
            if (genres == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, genres)
            }
            val country = item.country
            if (country == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, country)
            }
            val description = item.description
            if (description == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, description)
            }
            val duration = item.duration
            if (duration == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, duration)
            }
            val coverUrl = item.coverUrl
            if (coverUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, coverUrl)
            }
            val type = item.type
            if (type == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, type)
            }
            val tag = item.tag
            if (tag == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, tag)
            }
            val videoPath = item.videoPath
            if (videoPath == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, videoPath)
            }
            val videoDate = item.videoDate
            if (videoDate == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, videoDate)
            }
            statement.bindDouble(13, item.score.toDouble())
            statement.bindLong(14, item.playTime)
            statement.bindLong(15, item.collectionTime)
            statement.bindLong(16, item.progress)
            statement.bindLong(17, item.sumProgress)
            statement.bindLong(18, item.watchLast)
            statement.bindLong(19, item.seasonsTv.toLong())
            statement.bindLong(20, item.episodesTv.toLong())
            statement.bindLong(21, item.server.toLong())
            // Binds the WHERE id: for a bean with id 7, the row with id 7 is rewritten and its id
            // is set to 7 again, so the key stays unchanged.
            statement.bindLong(22, item.id.toLong())
        }
    }
}

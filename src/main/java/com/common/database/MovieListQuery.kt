package com.common.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.common.bean.MovieBean
import java.util.concurrent.Callable

/** Reads every table_movies row of the statement; the flow re-runs it on each change. */
class MovieListQuery(private val dao: MovieDaoImpl, private val statement: RoomSQLiteQuery) : Callable<List<MovieBean>> {
    override fun call(): List<MovieBean> {
        val cursor = DBUtil.query(dao.database, statement, false, null)
        try {
            fun text(name: String) = CursorUtil.getColumnIndexOrThrow(cursor, name).let { if (cursor.isNull(it)) "" else cursor.getString(it) }
            fun long(name: String) = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, name))
            val result = ArrayList<MovieBean>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    MovieBean(
                        id = long("id").toInt(), title = text("title"), casts = text("casts"), genres = text("genres"),
                        country = text("country"), description = text("description"), duration = text("duration"),
                        coverUrl = text("img_path"), type = text("type"), tag = text("tag"), videoPath = text("video_path"),
                        videoDate = text("video_year"), score = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "score")),
                        playTime = long("play_time"), collectionTime = long("collection_time"), progress = long("progress"),
                        sumProgress = long("sumProgress"), watchLast = long("watchLast"), seasonsTv = long("seasonsTv").toInt(),
                        episodesTv = long("episodesTv").toInt(), server = long("server").toInt()
                    )
                )
            }
            return result
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        statement.release()
    }
}

/** Inserts (or replaces) each movie, inside the transaction that runs it. */
class InsertMoviesTask(private val list: List<MovieBean>, private val dao: MovieDaoImpl) : Runnable {
    override fun run() = dao.insertAdapter.insert(list)
}

/** Updates each stored movie by id, inside the transaction that runs it. */
class UpdateMoviesTask(private val list: List<MovieBean>, private val dao: MovieDaoImpl) : Runnable {
    override fun run() {
        dao.updateAdapter.handleMultiple(list)
    }
}

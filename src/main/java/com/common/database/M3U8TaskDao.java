/*
 * Implements M3u8TaskDao over the ddo table and turns each call into SQL that runs through Room.
 * Write methods borrow a precompiled statement from one of the SharedSQLiteStatement fields, bind
 * their arguments, run it inside a transaction and then hand the statement back. Read methods
 * acquire a pooled RoomSQLiteQuery, map each cursor row field by field into a new M3U8Task, and
 * release the query. The Flow methods keep their query alive instead and run it again whenever
 * Room reports that ddo changed. Blocking methods check through assertNotSuspendingTransaction
 * that they are not called inside a coroutine-based Room transaction, and removeEpisode chains
 * deleteEpisode and updateCount so that per-season counts follow deletions.
 */
package com.common.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.m3u8.bean.M3U8Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each statement field wraps one SQL string and hands out a compiled statement that is reused
 * across calls; every field and every query goes through the single database given to the
 * constructor.
 */
public final class M3U8TaskDao implements M3u8TaskDao {
    /**
     * Runs every query, owns the begin and end transaction calls, and is the object the Flows
     * watch for changes to ddo.
     */
    public final RoomDatabase database;
    public final DeleteByFileNameStatement deleteByFileNameStatement;
    public final DeleteByVideoIdStatement deleteByVideoIdStatement;
    public final DeleteCompletedBySeasonStatement deleteCompletedBySeasonStatement;
    public final DeleteCompletedStatement deleteCompletedStatement;
    public final DeleteEpisodeStatement deleteEpisodeStatement;
    public final DeleteUnfinishedStatement deleteUnfinishedStatement;
    /**
     * Used by insert; saveTask reaches it through insert.
     */
    public final InsertTaskAdapter insertAdapter;
    /**
     * Reached from updateCount, which removeEpisode calls after each episode deletion.
     */
    public final UpdateCountStatement updateCountStatement;
    public final UpdateEpisodeVideoSizeStatement updateEpisodeVideoSizeStatement;
    public final UpdateProgressStatement updateProgressStatement;
    public final UpdateVideoSizeByVideoIdStatement updateVideoSizeByVideoIdStatement;

    /**
     * Only records the statements: SharedSQLiteStatement compiles its SQL lazily on the first
     * acquire, so building the DAO does not touch the database.
     */
    public M3U8TaskDao(RoomDatabase __db) {
        RoomDatabase roomDatabase = __db;
        this.database = roomDatabase;
        this.insertAdapter = new InsertTaskAdapter(roomDatabase);
        new DeleteTaskAdapter(roomDatabase);
        new UpdateTaskAdapter(roomDatabase);
        this.deleteEpisodeStatement = new DeleteEpisodeStatement(roomDatabase);
        this.deleteByFileNameStatement = new DeleteByFileNameStatement(roomDatabase);
        this.deleteCompletedBySeasonStatement = new DeleteCompletedBySeasonStatement(roomDatabase);
        this.deleteByVideoIdStatement = new DeleteByVideoIdStatement(roomDatabase);
        new UpdateEpisodeStateStatement(roomDatabase);
        this.updateEpisodeVideoSizeStatement = new UpdateEpisodeVideoSizeStatement(roomDatabase);
        this.updateVideoSizeByVideoIdStatement = new UpdateVideoSizeByVideoIdStatement(roomDatabase);
        this.updateProgressStatement = new UpdateProgressStatement(roomDatabase);
        this.updateCountStatement = new UpdateCountStatement(roomDatabase);
        this.deleteCompletedStatement = new DeleteCompletedStatement(roomDatabase);
        this.deleteUnfinishedStatement = new DeleteUnfinishedStatement(roomDatabase);
    }

    /**
     * Emits how many ddo rows have a state other than 3 and counts again after each change Room
     * sees on ddo. Nothing is queried until the Flow is collected.
     */
    @Override // com.common.database.M3u8TaskDao
    public Flow<Integer> countUnfinished() {
        // The pooled query takes 0 arguments because the SQL has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ddo WHERE state != 3", 0);
        // false runs the query outside a transaction. The table array names what invalidates the
        // Flow, so a query that read other tables would need them listed here too.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ddo"}, new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            public Integer call() throws Exception {
                // Each run executes the same pooled query again against the table's current
                // contents.
                Cursor _cursor = DBUtil.query(M3U8TaskDao.this.database, _statement, false, null);
                try {
                    // COUNT(*) yields one row, so the 0 fallback only covers an empty cursor; for
                    // example, rows with states 1, 2 and 3 give 2.
                    if (_cursor.moveToFirst()) {
                        return Integer.valueOf(_cursor.getInt(0));
                    }
                    return 0;
                } finally {
                    _cursor.close();
                }
            }

            // Every run reuses the query, so it goes back to Room's pool only when this Callable
            // is garbage-collected, not after each call.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Writes the task with INSERT OR REPLACE in its own transaction. A task with id 0 gets a new
     * key and a non-zero id overwrites that row. The assigned key is not written back to task.id
     * here.
     */
    @Override // com.common.database.M3u8TaskDao
    public void insert(M3U8Task task) {
        // A Room check that throws if this blocking method is called inside a suspending coroutine
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter reuses its cached INSERT, binds the task through InsertTaskAdapter.bind
            // and executes it.
            this.insertAdapter.insert(task);
            // If an exception from the adapter skips this line, endTransaction rolls the insert
            // back, so a failed insert leaves no row.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every row for the episode, whatever its state. The count on the season's other rows
     * is not changed here; removeEpisode recomputes it afterwards.
     */
    public void deleteEpisode(int videoId, int seasonIndex, int epsIndex) {
        this.database.assertNotSuspendingTransaction();
        // acquire hands out the cached statement when it is free and compiles a separate one when
        // another caller holds it, so concurrent calls never share bindings. It also applies
        // Room's main-thread check.
        SupportSQLiteStatement _stmt = this.deleteEpisodeStatement.acquire();
        _stmt.bindLong(1, videoId);
        _stmt.bindLong(2, seasonIndex);
        _stmt.bindLong(3, epsIndex);
        // Binding happens before beginTransaction, so only the execution itself runs inside the
        // transaction.
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, which is ignored here; a
            // delete that matches nothing is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction in finally, so the statement returns to the cache
            // even when the delete throws. Skipping the release would make every later acquire
            // compile a new statement.
            this.deleteEpisodeStatement.release(_stmt);
        }
    }

    /**
     * Returns the first row for the episode whose state is not 3, or null when none matches. When
     * several rows match, the query has no ORDER BY, so SQLite decides which one comes back.
     */
    @Override // com.common.database.M3u8TaskDao
    public M3U8Task findActiveByEpisode(int videoId, int seasonIndex, int epsIndex) {
        M3U8Task task;
        // 3 is the number of bind slots the pooled query must hold, one per placeholder.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state != 3", 3);
        _statement.bindLong(1, videoId);
        _statement.bindLong(2, seasonIndex);
        _statement.bindLong(3, epsIndex);
        this.database.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if ddo lacks a column, so renaming a column means
            // changing these lookups together with InsertTaskAdapter and UpdateTaskAdapter.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            // moveToFirst is false on an empty cursor, which produces the null result.
            if (_cursor.moveToFirst()) {
                M3U8Task task2 = new M3U8Task();
                // id is a public field and is assigned directly, while every other column goes
                // through a setter.
                task2.id = _cursor.getInt(_cursorIndexOfId);
                task2.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                task2.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                task2.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                task2.setState(_cursor.getInt(_cursorIndexOfState));
                // Each nullable text column is tested with isNull first, so SQL NULL becomes a
                // Java null.
                task2.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                task2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                task2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                task2.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                // The adapters store isTv as 0 or 1; any non-zero value reads as true.
                task2.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                task2.setCount(_cursor.getInt(_cursorIndexOfCount));
                // progress is written as a double and narrowed back to float here.
                task2.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                task2.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                task2.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                task2.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                task = task2;
            } else {
                task = null;
            }
            return task;
        } finally {
            // The cursor and the pooled query are both released even if mapping throws; the query
            // must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row of the video whose state is not 3, from any season or episode, or null. For
     * example, a video with episode rows in states 1 and 3 yields the state-1 row.
     */
    @Override // com.common.database.M3u8TaskDao
    public M3U8Task findActiveByVideo(int videoId) {
        M3U8Task task;
        // One placeholder, so the pool entry needs room for one argument.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo  WHERE videoId = ?  AND state != 3", 1);
        _statement.bindLong(1, videoId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            // Only the first row is mapped, even when several episodes of the video match.
            if (_cursor.moveToFirst()) {
                M3U8Task task2 = new M3U8Task();
                task2.id = _cursor.getInt(_cursorIndexOfId);
                task2.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                task2.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                task2.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                task2.setState(_cursor.getInt(_cursorIndexOfState));
                task2.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                task2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                task2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                task2.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                task2.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                task2.setCount(_cursor.getInt(_cursorIndexOfCount));
                task2.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                task2.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                task2.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                task2.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                task = task2;
            } else {
                task = null;
            }
            return task;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The state-3 counterpart of findActiveByVideo: it returns one state-3 row of the video, or
     * null if there is none. A non-null result does not mean that every episode has state 3.
     */
    @Override // com.common.database.M3u8TaskDao
    public M3U8Task findCompletedByVideo(int videoId) {
        M3U8Task task;
        // state = 3 is written into the SQL text, so only videoId is bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo  WHERE videoId = ? AND state = 3", 1);
        _statement.bindLong(1, videoId);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            if (_cursor.moveToFirst()) {
                M3U8Task task2 = new M3U8Task();
                task2.id = _cursor.getInt(_cursorIndexOfId);
                task2.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                task2.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                task2.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                task2.setState(_cursor.getInt(_cursorIndexOfState));
                task2.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                task2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                task2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                task2.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                task2.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                task2.setCount(_cursor.getInt(_cursorIndexOfCount));
                task2.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                task2.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                task2.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                task2.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                task = task2;
            } else {
                task = null;
            }
            return task;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the episode's row with state 3, or null when the episode has no row or is in another
     * state.
     */
    @Override // com.common.database.M3u8TaskDao
    public M3U8Task findCompletedByEpisode(int videoId, int seasonIndex, int epsIndex) {
        M3U8Task task;
        // Same placeholders as findActiveByEpisode with the state test flipped from != 3 to = 3,
        // so for a given row only one of the two lookups can return it.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state = 3", 3);
        _statement.bindLong(1, videoId);
        _statement.bindLong(2, seasonIndex);
        _statement.bindLong(3, epsIndex);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            if (_cursor.moveToFirst()) {
                M3U8Task task2 = new M3U8Task();
                task2.id = _cursor.getInt(_cursorIndexOfId);
                task2.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                task2.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                task2.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                task2.setState(_cursor.getInt(_cursorIndexOfState));
                task2.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                task2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                task2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                task2.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                task2.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                task2.setCount(_cursor.getInt(_cursorIndexOfCount));
                task2.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                task2.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                task2.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                task2.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                task = task2;
            } else {
                task = null;
            }
            return task;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds the episode only when its state is 3: it delegates to findCompletedByEpisode2, so a
     * row in any other state yields null.
     */
    @Override // com.common.database.M3u8TaskDao
    public M3U8Task findEpisode(int videoId, int seasonIndex, int epsIndex) {
        return findCompletedByEpisode2(videoId, seasonIndex, epsIndex);
    }

    /**
     * Uses the same filter and mapping as findCompletedByEpisode, except that the state 3 is
     * passed as the fourth bound argument instead of being written into the SQL. Both return
     * matching rows for the same inputs.
     */
    public M3U8Task findCompletedByEpisode2(int videoId, int seasonIndex, int epsIndex) {
        M3U8Task task;
        // Four bind slots: the three episode keys plus the state value at position 4.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo  WHERE videoId = ? AND seasonIndex=? AND epsIndex = ? AND state = ?", 4);
        _statement.bindLong(1, videoId);
        _statement.bindLong(2, seasonIndex);
        _statement.bindLong(3, epsIndex);
        // Binding 3 here gives the same filter as the literal in findCompletedByEpisode.
        _statement.bindLong(4, 3);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            if (_cursor.moveToFirst()) {
                M3U8Task task2 = new M3U8Task();
                task2.id = _cursor.getInt(_cursorIndexOfId);
                task2.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                task2.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                task2.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                task2.setState(_cursor.getInt(_cursorIndexOfState));
                task2.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                task2.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                task2.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                task2.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                task2.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                task2.setCount(_cursor.getInt(_cursorIndexOfCount));
                task2.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                task2.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                task2.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                task2.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                task = task2;
            } else {
                task = null;
            }
            return task;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Recomputes count for one season: each state-3 row of the videoId and seasonIndex gets the
     * number of state-3 rows in that season, and rows in other states keep their count. For
     * example, after one of five state-3 episodes is deleted, the four left all get count 4.
     */
    @Override // com.common.database.M3u8TaskDao
    public void updateCount(int videoId, int seasonIndex) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateCountStatement.acquire();
        // The pair is bound twice because the SQL names it in the subquery (positions 1 and 2) and
        // again in the outer WHERE (positions 3 and 4).
        long videoIdValue = videoId;
        _stmt.bindLong(1, videoIdValue);
        long seasonIndexValue = seasonIndex;
        _stmt.bindLong(2, seasonIndexValue);
        _stmt.bindLong(3, videoIdValue);
        _stmt.bindLong(4, seasonIndexValue);
        // The UPDATE and its subquery run as one statement inside the transaction, so the count
        // written matches the rows present at that moment.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateCountStatement.release(_stmt);
        }
    }

    /**
     * Loads every row whose state is not 3 into a new list, in the order SQLite returns them. An
     * empty table gives an empty list, not null.
     */
    @Override // com.common.database.M3u8TaskDao
    public List<M3U8Task> getUnfinishedTasks() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo WHERE state != 3", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
            int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
            int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
            int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
            int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
            int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
            // The list is sized from getCount up front; moveToNext then starts before the first
            // row and visits each row once.
            ArrayList<M3U8Task> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                M3U8Task _item = new M3U8Task();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                _item.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                _item.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                _item.setState(_cursor.getInt(_cursorIndexOfState));
                _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                _item.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                _item.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                _item.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                _item.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes the episode in any state, then recomputes count for the rest of its season. The two
     * steps commit in separate transactions, so if updateCount throws, the delete stays and the
     * counts keep their old values.
     */
    @Override // com.common.database.M3u8TaskDao
    public void removeEpisode(int videoId, int seasonIndex, int epsIndex) {
        deleteEpisode(videoId, seasonIndex, epsIndex);
        updateCount(videoId, seasonIndex);
    }

    /**
     * Writes the same state and videoSize to every row of the video, across all seasons and
     * episodes. videoSize must be non-null because bindString rejects null, unlike the adapters,
     * which bind NULL.
     */
    @Override // com.common.database.M3u8TaskDao
    public void updateStateAndSize(int videoId, int state, String videoSize) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateVideoSizeByVideoIdStatement.acquire();
        // Bind order follows the SQL: the SET values first (state, then videoSize), then the WHERE
        // videoId.
        _stmt.bindLong(1, state);
        _stmt.bindString(2, videoSize);
        _stmt.bindLong(3, videoId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateVideoSizeByVideoIdStatement.release(_stmt);
        }
    }

    /**
     * Removes all state-3 rows of every video in one statement. It has no parameters, so the
     * shared statement needs no binding before it runs.
     */
    @Override // com.common.database.M3u8TaskDao
    public void deleteCompleted() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteCompletedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteCompletedStatement.release(_stmt);
        }
    }

    /**
     * Removes the state-3 rows of one videoId and seasonIndex. Rows of that season in other
     * states, and the count values of other seasons, are left untouched.
     */
    @Override // com.common.database.M3u8TaskDao
    public void deleteCompletedSeason(int videoId, int seasonIndex) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteCompletedBySeasonStatement.acquire();
        // videoId binds to position 1 and seasonIndex to position 2, matching the WHERE order in
        // DeleteCompletedBySeasonStatement.
        _stmt.bindLong(1, videoId);
        _stmt.bindLong(2, seasonIndex);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteCompletedBySeasonStatement.release(_stmt);
        }
    }

    /**
     * Emits one M3U8Task for each distinct videoId and seasonIndex that has state-3 rows, and
     * queries again whenever ddo changes. SELECT * is grouped without aggregates, so SQLite fills
     * each item's other columns from one row of its group, and fields such as epsIndex or name
     * come from one episode of that season. For example, a season with three state-3 episodes
     * produces a single item.
     */
    @Override // com.common.database.M3u8TaskDao
    public Flow<List<M3U8Task>> observeCompletedSeasons() {
        // No placeholders, so the pooled query holds zero arguments and the same SQL serves every
        // run.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *  FROM ddo  WHERE state = 3 group by videoId,seasonIndex", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ddo"}, new Callable<List<M3U8Task>>() {
            @Override // java.util.concurrent.Callable
            public List<M3U8Task> call() throws Exception {
                // Each run builds a fresh list and fresh task objects, so items from earlier
                // emissions are separate objects.
                Cursor _cursor = DBUtil.query(M3U8TaskDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
                    int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
                    int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
                    int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
                    int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
                    ArrayList<M3U8Task> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        M3U8Task _item = new M3U8Task();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                        _item.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                        _item.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                        _item.setState(_cursor.getInt(_cursorIndexOfState));
                        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _item.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                        _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                        _item.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                        _item.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                        _item.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                        _item.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released only when the Callable is collected, because every run reuses the same
            // query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Removes every row whose state is not 3. It is the complement of deleteCompleted, so calling
     * both empties the table.
     */
    @Override // com.common.database.M3u8TaskDao
    public void deleteUnfinished() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteUnfinishedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteUnfinishedStatement.release(_stmt);
        }
    }

    /**
     * Emits the state-3 rows of one videoId and seasonIndex as a list. It runs again after every
     * change to ddo, including changes to other videos, so collectors may receive an equal list
     * again.
     */
    @Override // com.common.database.M3u8TaskDao
    public Flow<List<M3U8Task>> observeCompletedEpisodes(int videoId, int seasonIndex) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ddo WHERE videoId = ? AND seasonIndex = ? AND state = 3", 2);
        // The arguments are bound once, outside the Callable, and stay bound for every run, so
        // each Flow stays fixed to the videoId and seasonIndex it was created with.
        _statement.bindLong(1, videoId);
        _statement.bindLong(2, seasonIndex);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"ddo"}, new Callable<List<M3U8Task>>() {
            @Override // java.util.concurrent.Callable
            public List<M3U8Task> call() throws Exception {
                Cursor _cursor = DBUtil.query(M3U8TaskDao.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    int _cursorIndexOfSeasonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonIndex");
                    int _cursorIndexOfEpsIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "epsIndex");
                    int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    int _cursorIndexOfIsTv = CursorUtil.getColumnIndexOrThrow(_cursor, "isTv");
                    int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
                    int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    int _cursorIndexOfClarity = CursorUtil.getColumnIndexOrThrow(_cursor, "clarity");
                    int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSize");
                    int _cursorIndexOfVideoServer = CursorUtil.getColumnIndexOrThrow(_cursor, "videoServer");
                    // A season with no state-3 rows yields an empty list, which is still emitted.
                    ArrayList<M3U8Task> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        M3U8Task _item = new M3U8Task();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.setVideoId(_cursor.getInt(_cursorIndexOfVideoId));
                        _item.setSeasonIndex(_cursor.getInt(_cursorIndexOfSeasonIndex));
                        _item.setEpsIndex(_cursor.getInt(_cursorIndexOfEpsIndex));
                        _item.setState(_cursor.getInt(_cursorIndexOfState));
                        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
                        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                        _item.setCover(_cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover));
                        _item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                        _item.setTv(_cursor.getInt(_cursorIndexOfIsTv) != 0);
                        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
                        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
                        _item.setClarity(_cursor.isNull(_cursorIndexOfClarity) ? null : _cursor.getString(_cursorIndexOfClarity));
                        _item.setVideoSize(_cursor.isNull(_cursorIndexOfVideoSize) ? null : _cursor.getString(_cursorIndexOfVideoSize));
                        _item.setVideoServer(_cursor.getInt(_cursorIndexOfVideoServer));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Removes the rows of videoId whose fileName equals the given one, in any state. fileName must
     * be non-null because bindString rejects null, and a row stored with a NULL fileName can never
     * match an equality test.
     */
    @Override // com.common.database.M3u8TaskDao
    public void deleteByFileName(int videoId, String fileName) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByFileNameStatement.acquire();
        _stmt.bindLong(1, videoId);
        _stmt.bindString(2, fileName);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByFileNameStatement.release(_stmt);
        }
    }

    /**
     * Wraps insert in an outer transaction. Android SQLite transactions nest, so insert's own
     * begin and end join this one, and the row commits only when this outer endTransaction runs
     * after setTransactionSuccessful. An exception from insert rolls back both.
     */
    @Override // com.common.database.M3u8TaskDao
    public void saveTask(M3U8Task task) {
        this.database.beginTransaction();
        try {
            insert(task);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes every row of the video in any season and state. count is not recomputed here,
     * because no row of that video remains to carry it.
     */
    @Override // com.common.database.M3u8TaskDao
    public void deleteByVideoId(int videoId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByVideoIdStatement.acquire();
        _stmt.bindLong(1, videoId);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByVideoIdStatement.release(_stmt);
        }
    }

    /**
     * Sets state and videoSize on the episode's matching rows. videoSize must be non-null because
     * bindString rejects null. An episode with no row stays absent, because UPDATE inserts
     * nothing.
     */
    @Override // com.common.database.M3u8TaskDao
    public void updateEpisodeStateAndSize(int videoId, int state, int seasonIndex, int epsIndex, String videoSize) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateEpisodeVideoSizeStatement.acquire();
        // Positions follow the SQL: state, videoSize, then videoId, seasonIndex and epsIndex.
        // Swapping two of the int keys would update a different episode.
        _stmt.bindLong(1, state);
        _stmt.bindString(2, videoSize);
        _stmt.bindLong(3, videoId);
        _stmt.bindLong(4, seasonIndex);
        _stmt.bindLong(5, epsIndex);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateEpisodeVideoSizeStatement.release(_stmt);
        }
    }

    /**
     * Sets state and progress on one episode. progress is widened from float to double for binding
     * and read back with getFloat, so for example 0.5f round-trips as 0.5.
     */
    @Override // com.common.database.M3u8TaskDao
    public void updateEpisodeProgress(int videoId, int state, float progress, int seasonIndex, int epsIndex) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateProgressStatement.acquire();
        _stmt.bindLong(1, state);
        _stmt.bindDouble(2, progress);
        _stmt.bindLong(3, videoId);
        _stmt.bindLong(4, seasonIndex);
        _stmt.bindLong(5, epsIndex);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally, so the cached statement is free again for the next progress
            // update even when execution throws.
            this.updateProgressStatement.release(_stmt);
        }
    }
}

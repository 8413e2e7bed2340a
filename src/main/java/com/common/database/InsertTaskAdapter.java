/*
 * Writes an M3U8Task as a ddo row with INSERT OR REPLACE; bind copies the task's fields into the
 * fifteen placeholders in the same order as the column list.
 */
package com.common.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.m3u8.bean.M3U8Task;

public final class InsertTaskAdapter extends EntityInsertionAdapter<M3U8Task> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a task with id 0 lets the database assign its key,
        // while a non-zero id targets that row and REPLACE overwrites it on a conflict.
        return "INSERT OR REPLACE INTO `ddo` (`id`,`videoId`,`seasonIndex`,`epsIndex`,`state`,`url`,`name`,`cover`,`fileName`,`isTv`,`count`,`progress`,`clarity`,`videoSize`,`videoServer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public InsertTaskAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement stmt, M3U8Task value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getVideoId());
        stmt.bindLong(3, value.getSeasonIndex());
        stmt.bindLong(4, value.getEpsIndex());
        stmt.bindLong(5, value.getState());
        // Nullable text columns are bound as SQL NULL when the getter returns null, because
        // bindString cannot take null; the readers in M3U8TaskDao turn NULL back into null.
        if (value.getUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getUrl());
        }
        if (value.getName() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getName());
        }
        if (value.getCover() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getCover());
        }
        if (value.getFileName() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getFileName());
        }
        // isTv is stored as 1 or 0, and the readers treat any non-zero value as true.
        stmt.bindLong(10, value.isTv() ? 1L : 0L);
        stmt.bindLong(11, value.getCount());
        stmt.bindDouble(12, value.getProgress());
        if (value.getClarity() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getClarity());
        }
        if (value.getVideoSize() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getVideoSize());
        }
        stmt.bindLong(15, value.getVideoServer());
    }
}

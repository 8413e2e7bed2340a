/*
 * Updates an existing ddo row from an M3U8Task, matching on its id. bind fills the fifteen SET
 * values in column order and then repeats the id for the WHERE clause.
 */
package com.common.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.m3u8.bean.M3U8Task;

public final class UpdateTaskAdapter extends EntityDeletionOrUpdateAdapter<M3U8Task> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        // id is set to its own value, so the key never changes. OR ABORT makes a constraint
        // violation abort this statement and undo its changes, and a task whose id matches no row
        // updates nothing.
        return "UPDATE OR ABORT `ddo` SET `id` = ?,`videoId` = ?,`seasonIndex` = ?,`epsIndex` = ?,`state` = ?,`url` = ?,`name` = ?,`cover` = ?,`fileName` = ?,`isTv` = ?,`count` = ?,`progress` = ?,`clarity` = ?,`videoSize` = ?,`videoServer` = ? WHERE `id` = ?";
    }

    public UpdateTaskAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement stmt, M3U8Task value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getVideoId());
        stmt.bindLong(3, value.getSeasonIndex());
        stmt.bindLong(4, value.getEpsIndex());
        stmt.bindLong(5, value.getState());
        // Null strings become SQL NULL, matching how InsertTaskAdapter binds the same columns.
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
        // Position 16 belongs to WHERE `id` = ?, so it takes the same id as position 1 and picks
        // the single row to overwrite.
        stmt.bindLong(16, value.id);
    }
}

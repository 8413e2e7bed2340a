/*
 * Deletes one ddo row per M3U8Task by matching its id. bind puts the task's id in the single
 * placeholder, so every other field of the task is ignored and a task whose id matches no row
 * deletes nothing.
 */
package com.common.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.m3u8.bean.M3U8Task;

public final class DeleteTaskAdapter extends EntityDeletionOrUpdateAdapter<M3U8Task> {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `ddo` WHERE `id` = ?";
    }

    public DeleteTaskAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement stmt, M3U8Task value) {
        stmt.bindLong(1, value.id);
    }
}

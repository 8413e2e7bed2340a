/*
 * Supplies Room with a cached DELETE for one episode, keyed by videoId, seasonIndex and epsIndex
 * in that bind order, whatever its state.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteEpisodeStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ddo WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?";
    }

    public DeleteEpisodeStatement(RoomDatabase __db) {
        super(__db);
    }
}

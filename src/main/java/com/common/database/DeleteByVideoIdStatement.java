/*
 * Supplies Room with a cached DELETE that removes every ddo row for one videoId, whatever its
 * season, episode or state.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByVideoIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ddo WHERE videoId = ?";
    }

    public DeleteByVideoIdStatement(RoomDatabase __db) {
        super(__db);
    }
}

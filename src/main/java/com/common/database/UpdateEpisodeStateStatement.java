/*
 * Supplies Room with a cached UPDATE that sets state for one episode; the new state binds first,
 * then videoId, seasonIndex and epsIndex.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateEpisodeStateStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ddo SET state = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?";
    }

    public UpdateEpisodeStateStatement(RoomDatabase __db) {
        super(__db);
    }
}

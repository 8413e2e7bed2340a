/*
 * Supplies Room with a cached UPDATE that writes state and videoSize for one episode; the bind
 * order is state, videoSize, videoId, seasonIndex, epsIndex.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateEpisodeVideoSizeStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ddo SET state = ?,videoSize = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?";
    }

    public UpdateEpisodeVideoSizeStatement(RoomDatabase __db) {
        super(__db);
    }
}

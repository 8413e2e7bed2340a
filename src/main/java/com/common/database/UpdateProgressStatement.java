/*
 * Supplies Room with a cached UPDATE that writes state and progress for one episode, bound as
 * state, progress, videoId, seasonIndex, epsIndex.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProgressStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ddo SET state = ?,progress = ? WHERE videoId = ? AND seasonIndex=? AND epsIndex = ?";
    }

    public UpdateProgressStatement(RoomDatabase __db) {
        super(__db);
    }
}

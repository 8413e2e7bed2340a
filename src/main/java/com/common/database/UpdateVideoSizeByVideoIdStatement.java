/*
 * Supplies Room with a cached UPDATE that writes state and videoSize to every ddo row of one
 * videoId, across all its seasons and episodes.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateVideoSizeByVideoIdStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ddo SET state = ?,videoSize = ? WHERE videoId = ?";
    }

    public UpdateVideoSizeByVideoIdStatement(RoomDatabase __db) {
        super(__db);
    }
}

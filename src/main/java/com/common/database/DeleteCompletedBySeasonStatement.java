/*
 * Supplies Room with a cached DELETE for the ddo rows of one videoId and seasonIndex whose state
 * is 3; rows of that season in other states stay.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCompletedBySeasonStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ddo WHERE videoId = ? AND seasonIndex=? AND state = 3";
    }

    public DeleteCompletedBySeasonStatement(RoomDatabase __db) {
        super(__db);
    }
}

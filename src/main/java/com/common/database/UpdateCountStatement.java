/*
 * Sets count on every state-3 row of one videoId and seasonIndex to the number of such rows (for
 * example, 3 each for three rows); the pair is bound twice.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCountStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "UPDATE ddo SET count = (SELECT COUNT(*) FROM ddo WHERE videoId = ? AND seasonIndex = ? AND state = 3) WHERE videoId = ? AND seasonIndex = ? AND state = 3";
    }

    public UpdateCountStatement(RoomDatabase __db) {
        super(__db);
    }
}

/*
 * Supplies Room with a cached, reusable DELETE that removes ddo rows matching both a videoId and a
 * fileName, bound as parameters 1 and 2.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByFileNameStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM ddo WHERE videoId = ? AND fileName=?";
    }

    public DeleteByFileNameStatement(RoomDatabase __db) {
        super(__db);
    }
}

/*
 * Supplies Room with a parameterless cached DELETE that removes every ddo row whose state is
 * anything other than 3.
 */
package com.common.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnfinishedStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "delete from ddo WHERE state != 3";
    }

    public DeleteUnfinishedStatement(RoomDatabase __db) {
        super(__db);
    }
}

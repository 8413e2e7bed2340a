/*
 * Shared insert for the DAOs below; a row that clashes on a key replaces the stored one.
 */
package com.common.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T)
}

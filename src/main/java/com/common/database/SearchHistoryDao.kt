/*
 * Room access to search_history: getAll emits every entry newest first by update_time on each
 * table change, and clear deletes all rows.
 */
package com.common.database

import androidx.room.Dao
import androidx.room.Query
import com.common.bean.SearchHistoryBean
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao : BaseDao<SearchHistoryBean> {
    @Query("select * from search_history order by update_time desc")
    fun getAll(): Flow<List<SearchHistoryBean>>

    @Query("delete from search_history")
    fun clear()
}

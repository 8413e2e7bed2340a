/*
 * Stores a search term and its last update time as a Room row keyed by the term, and supplies a
 * shared DiffUtil callback that compares entries by both fields.
 */
package com.common.bean

import androidx.recyclerview.widget.DiffUtil
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
class SearchHistoryBean(
    @ColumnInfo(name = "name") @PrimaryKey val name: String,
    @ColumnInfo(name = "update_time") var updateTime: Long
) {
    /**
     * Gives an empty name and time 0 for callers that need a no-argument constructor.
     */
    constructor() : this("", 0L)

    override fun toString(): String {
        return "SearchHistoryBean(name=$name, updateTime=$updateTime)"
    }

    /**
     * Equality needs both fields to match, so the same term with a newer time counts as different
     * content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHistoryBean) return false

        if (name != other.name) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    class SearchHistoryBeanDiffCallback : DiffUtil.ItemCallback<SearchHistoryBean>() {
        override fun areItemsTheSame(
            oldItem: SearchHistoryBean,
            newItem: SearchHistoryBean
        ): Boolean {
            // Any pair counts as the same item, so only areContentsTheSame tells whether an entry
            // changed.
            return true
        }

        override fun areContentsTheSame(
            oldItem: SearchHistoryBean,
            newItem: SearchHistoryBean
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        @JvmField
        val differCallback = SearchHistoryBeanDiffCallback()
    }
}

/*
 * Reads and writes download task rows in the ddo table through Room. Every query here treats state
 * 3 as completed and any other state as unfinished, so most lookups and deletes come in pairs
 * split on that value. The default methods combine the generated queries: findEpisode tries the
 * completed row first, deleteAll runs both state-split deletes, and saveTask inserts and then
 * recomputes the season's count inside one transaction. Flow-returning queries emit again whenever
 * Room sees the ddo table change.
 */
package com.common.database

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.common.m3u8.bean.M3U8Task
import kotlinx.coroutines.flow.Flow

@Dao
interface M3u8TaskDao : BaseDao<M3U8Task> {

    /** 查询全部未完成任务 */
    @Query("SELECT * FROM ddo WHERE state != 3")
    fun getUnfinishedTasks(): List<M3U8Task>

    /** 更新某部剧某季已完成任务的 count（数据库聚合计算） */
    @Query("UPDATE ddo SET count = (SELECT COUNT(*) FROM ddo WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3) WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3")
    fun updateCount(videoId: Int, seasonIndex: Int)

    /** 清空未完成任务 */
    @Query("delete from ddo WHERE state != 3")
    fun deleteUnfinished()

    /** 纯状态更新 */
    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize WHERE videoId = :videoId")
    fun updateStateAndSize(videoId: Int, state: Int, videoSize:String)

    /** 清空已完成任务 */
    @Query("delete from ddo WHERE state = 3")
    fun deleteCompleted()

    /** Reactive count of unfinished tasks. */
    @Query("SELECT COUNT(*) FROM ddo WHERE state != 3")
    fun countUnfinished(): Flow<Int>

    /**
     * Each emission is a fresh full list, and a write to any ddo row, even one for another video,
     * can trigger one.
     */
    @Query("SELECT * FROM ddo WHERE videoId = :videoId AND seasonIndex = :seasonIndex AND state = 3")
    fun observeCompletedEpisodes(videoId: Int, seasonIndex: Int): Flow<List<M3U8Task>>


    /** Unfinished task for a video. */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId  AND state != 3")
    fun findActiveByVideo(videoId: Int): M3U8Task?

    @Query("SELECT *  FROM ddo  WHERE state = 3 group by videoId,seasonIndex")
    fun observeCompletedSeasons():Flow<List<M3U8Task>>

    /** Completed task for a single episode. */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex AND state = 3")
    fun findCompletedByEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): M3U8Task?

    /** Unfinished task for this episode. */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex AND state != 3")
    fun findActiveByEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): M3U8Task?

    /** A completed task for this video. */
    @Query("SELECT * FROM ddo  WHERE videoId = :videoId AND state = 3")
    fun findCompletedByVideo(videoId: Int): M3U8Task?

    /** Completed task first, otherwise the unfinished one. */
    fun findEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int): M3U8Task? {
        // The unique index allows one row per (videoId, seasonIndex, epsIndex), so at most one of
        // the two lookups can match. A completed match means the second query never runs.
        return findCompletedByEpisode(videoId, seasonIndex, epsIndex)
            ?: findActiveByEpisode(videoId, seasonIndex, epsIndex)
    }

    /** 删除某季已完成缓存项 */
    @Query("DELETE FROM ddo WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND state = 3")
    fun deleteCompletedSeason(videoId: Int, seasonIndex: Int)

    /** 删除该视频的所有任务 */
    @Query("DELETE FROM ddo WHERE videoId = :videoId")
    fun deleteByVideoId(videoId: Int)

    /** 删除单集数据 */
    @Query("DELETE FROM ddo WHERE videoId = :videoId AND fileName=:fileName")
    fun deleteByFileName(videoId: Int,fileName: String)

    /** 更新剧集的状态 */
    @Query("UPDATE ddo SET state = :state,progress = :progress WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateEpisodeProgress(
        videoId: Int,
        state:Int,
        progress: Float,
        seasonIndex: Int,
        epsIndex: Int
    )

    /** 更新剧集的状态 */
    @Query("UPDATE ddo SET state = :state,videoSize = :videoSize WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun updateEpisodeStateAndSize(videoId: Int, state: Int, seasonIndex: Int, epsIndex: Int, videoSize:String)

    /** 删除单集任务 */
    @Query("DELETE FROM ddo WHERE videoId = :videoId AND seasonIndex=:seasonIndex AND epsIndex = :epsIndex")
    fun deleteEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int)

    /** 清空全部任务 */
    fun deleteAll() {
        // The state column is NOT NULL, so every row falls under one of the two deletes and the
        // table ends empty. The two deletes run as separate statements.
        deleteCompleted()
        deleteUnfinished()
    }

    /** 清除指定剧集 */
    fun removeEpisode(videoId: Int, seasonIndex: Int, epsIndex: Int) {
        // File names are built as season-episode plus an extension. For season 2, episode 5 of
        // video 7, this deletes rows named 2-5.ts, 2-5.key and 2-5.m3u8. A row with any other
        // fileName, or a null one, is kept.
        deleteByFileName(videoId, "$seasonIndex-$epsIndex.ts")
        deleteByFileName(videoId, "$seasonIndex-$epsIndex.key")
        deleteByFileName(videoId, "$seasonIndex-$epsIndex.m3u8")
    }

    @Transaction
    fun saveTask(task: M3U8Task) {
        insert(task)
        updateCount(task.videoId, task.seasonIndex)
    }
}

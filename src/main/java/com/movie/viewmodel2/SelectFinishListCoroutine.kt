/*
 * Suspends while the caller's coroutine lives, replacing the finished list and refreshing memory
 * info on each emission of completed seasons.
 */
package com.movie.viewmodel2

import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task
import kotlinx.coroutines.flow.collectLatest

suspend fun selectFinishList(vm: DownloadViewModel) {
    AppDatabase.instance.m3u8TaskDao.observeCompletedSeasons().collectLatest {
        vm.finishedTasks.value = it as MutableList<M3U8Task>
        DownloadViewModel.updateMemoryInfo(vm)
    }
}

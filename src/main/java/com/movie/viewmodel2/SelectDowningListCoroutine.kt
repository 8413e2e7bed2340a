/*
 * Reloads unfinished tasks from the database into the downloading list, redraws the adapter, then
 * refreshes memory info.
 */
package com.movie.viewmodel2

import com.common.database.AppDatabase
import com.common.m3u8.bean.M3U8Task

fun selectDowningList(vm: DownloadViewModel) {
    vm.downloadingTasks.value = AppDatabase.instance.m3u8TaskDao.getUnfinishedTasks() as MutableList<M3U8Task>
    vm.downloadingAdapter.notifyDataSetChanged()
    DownloadViewModel.updateMemoryInfo(vm)
}

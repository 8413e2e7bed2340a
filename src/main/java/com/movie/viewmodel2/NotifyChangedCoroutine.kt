/*
 * Replaces the matching entry in the downloading list with the updated task, then redraws the
 * adapter; TV tasks match on video, season and episode, other tasks on video id alone.
 */
package com.movie.viewmodel2

import com.common.m3u8.bean.M3U8Task

fun notifyChanged(vm: DownloadViewModel, state: Int, task: M3U8Task) {
    if (vm.downloadingTasks.value != null) {
        var tasks = vm.downloadingTasks.value!!
        // A reported state of 1 is stored on the task as 2.
        if (state == 1) {
            task.state = 2
        }
        for ((i, item) in tasks.withIndex()) {
            if (task.isTv) {
                if (item.videoId == task.videoId && item.seasonIndex == task.seasonIndex && item.epsIndex == task.epsIndex) {
                    tasks[i] = task
                    vm.downloadingTasks.value = tasks
                }
            } else {
                if (item.videoId == task.videoId) {
                    tasks[i] = task
                    vm.downloadingTasks.value = tasks
                }
            }
        }
    }
    vm.downloadingAdapter.notifyDataSetChanged()
}

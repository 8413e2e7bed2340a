/*
 * Process-wide holder of a list of activities and a weak reference to the current one. Nothing
 * here adds or removes entries; the lookups only read them.
 */
package com.norvonor.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Activity 堆栈管理
 */

object ActivityStack {

    /**
     * Activity 堆栈
     */
    val activities: MutableList<Activity> = mutableListOf()

    /**
     * 当前界面 WeakReference保持弱引用，防止内存泄漏
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    /**
     * 界面是否打开
     */
    fun isActivityOpen(cls: Class<out Activity>): Boolean {
        return if (activities.isEmpty()) {
            false
        } else {
            // Matches the exact runtime class, so an instance of a subclass of cls does not count.
            activities.find { activity -> activity.javaClass == cls } != null
        }
    }

    /**
     * 获取当前页面
     */
    fun getCurrentActivity(): Activity? {
        // Null when no activity was set or when it has been garbage-collected.
        return currentActivity?.get()
    }

}

/*
 * Logs every activity lifecycle callback under the ActivityLifecycle tag and keeps ActivityStack
 * current. Created activities are added to ActivityStack.activities and destroyed ones removed,
 * while each resume replaces ActivityStack.currentActivity with a weak reference to the resumed
 * activity. Only onActivityResumed is open, so a subclass can extend resume handling but not the
 * others.
 */
package com.norvonor.lifecycle

import android.app.Activity
import android.os.Bundle
import com.apkfuns.logutils.LogUtils
import com.norvonor.util.ActivityStack
import java.lang.ref.WeakReference

/**
 * Logs activity lifecycle events and tracks the created and the current activities.
 */

open class ActivityTrackingCallbacks : BaseActivityLifecycleCallbacks() {

    /**
     * The activity enters the list here and leaves it only in onActivityDestroyed.
     */
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.tag("ActivityLifecycle").d("onActivityCreated:${activity.javaClass.simpleName}")
        ActivityStack.activities.add(activity)
    }

    final override fun onActivityStarted(activity: Activity) {
        LogUtils.tag("ActivityLifecycle").d("onActivityStarted:${activity.javaClass.simpleName}")
    }

    /**
     * An override that skips super leaves currentActivity unchanged.
     */
    override fun onActivityResumed(activity: Activity) {
        LogUtils.tag("ActivityLifecycle").d("onActivityResumed:${activity.javaClass.simpleName}")
        // Clears the old reference first, so code still holding it reads null instead of the
        // previous activity; after A then B resume, only B is current.
        ActivityStack.currentActivity?.also {
            it.clear()
        }
        ActivityStack.currentActivity = WeakReference(activity)
    }

    final override fun onActivityPaused(activity: Activity) {
        LogUtils.tag("ActivityLifecycle").d("onActivityPaused:${activity.javaClass.simpleName}")
    }

    final override fun onActivityStopped(activity: Activity) {
        LogUtils.tag("ActivityLifecycle").d("onActivityStopped:${activity.javaClass.simpleName}")
    }

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        LogUtils.tag("ActivityLifecycle")
            .d("onActivitySaveInstanceState:${activity.javaClass.simpleName}\nbundle = $outState")
    }

    final override fun onActivityDestroyed(activity: Activity) {
        LogUtils.tag("ActivityLifecycle").d("onActivityDestroyed:${activity.javaClass.simpleName}")
        // Removes the activity from the list that onActivityCreated added it to.
        ActivityStack.activities.remove(activity)
    }
}

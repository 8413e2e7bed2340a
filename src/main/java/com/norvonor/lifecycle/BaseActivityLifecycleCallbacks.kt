/*
 * Implements every Application.ActivityLifecycleCallbacks method as an empty body, so subclasses
 * override only the events they handle.
 */
package com.norvonor.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Adapt Callback FOR [Application.ActivityLifecycleCallbacks]
 */
open class BaseActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Empty, like every callback below; an unoverridden event is ignored.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}

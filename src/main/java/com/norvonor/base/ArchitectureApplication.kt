/*
 * Android application class that stores itself in the static INSTANCE during onCreate and holds
 * one app-wide ViewModelStore, so it can serve as a ViewModelStoreOwner for view models that
 * outlive single screens. Every companion accessor reads INSTANCE, so calling one before onCreate
 * throws. onCreate also registers activity lifecycle callbacks built by an overridable factory.
 */
package com.norvonor.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.norvonor.lifecycle.ActivityTrackingCallbacks

/** The callers' other name for this class. */
typealias BaseApp = ArchitectureApplication

open class ArchitectureApplication : Application(), ViewModelStoreOwner {
    lateinit var mAppViewModelStore: ViewModelStore

    var viewModelProvider: ViewModelProvider? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var INSTANCE: ArchitectureApplication
        val app: ArchitectureApplication get() = INSTANCE
        @get:JvmName("instance") val instance: ArchitectureApplication get() = INSTANCE
        fun getInstance() = INSTANCE
        /** The app as a Context (callers' name); the instance method of the same name makes the callbacks. */
        fun createLifecycleCallbacks(): Context = INSTANCE
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        mAppViewModelStore = ViewModelStore()
        // Inside the class, this call resolves to the instance method rather than the companion
        // one, so a subclass override chooses which callbacks get registered.
        registerActivityLifecycleCallbacks(createLifecycleCallbacks())
    }

    final override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    open fun createLifecycleCallbacks(): ActivityTrackingCallbacks = ActivityTrackingCallbacks()
}

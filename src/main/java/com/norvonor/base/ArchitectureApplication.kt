package com.norvonor.base

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.norvonor.lifecycle.ActivityTrackingCallbacks

open class ArchitectureApplication : Application(), ViewModelStoreOwner {
    lateinit var mAppViewModelStore: ViewModelStore

    var viewModelProvider: ViewModelProvider? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var INSTANCE: ArchitectureApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else in startup, so code reached from onCreate can read INSTANCE;
        // reading it before onCreate throws UninitializedPropertyAccessException.
        INSTANCE = this
        mAppViewModelStore = ViewModelStore()
        registerActivityLifecycleCallbacks(createLifecycleCallbacks())
    }

    /**
     * Final so every app-scoped ViewModel comes from the single store created in onCreate.
     */
    final override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    open fun createLifecycleCallbacks(): ActivityTrackingCallbacks = ActivityTrackingCallbacks()
}

/*
 * Holds one Handler bound to the main Looper, created when the class loads, so code on any thread
 * can post work to the main thread.
 */
package com.norvonor.util.device;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public final class MainThreadHolder {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        new HashMap<>();
        new ConcurrentHashMap<>();
        Runtime.getRuntime().availableProcessors();
        new Timer();
    }

}

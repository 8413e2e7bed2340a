/*
 * Installs one process-wide uncaught-exception handler that prints and logs each crash and flushes
 * the file log. It then chains to the handler that was installed before init() ran, or kills the
 * process when there was none.
 */
package com.norvonor.util;

import com.apkfuns.logutils.LogUtils;

/**
 * 崩溃异常捕获
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final CrashHandler INSTANCE = new CrashHandler();

    public Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler get() {
        return INSTANCE;
    }

    /** Catches every uncaught exception from now on, handing it on to the handler there was before. */
    public void init() {
        // The previous handler must be saved before replacing it; otherwise it would be lost and
        // crashes could not be chained to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        e.printStackTrace();
        LogUtils.e(e);
        // Flushing before the process dies keeps the crash log from being lost with buffered
        // output.
        LogUtils.getLog2FileConfig().flushAsync();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }


}

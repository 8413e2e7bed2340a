package com.apkfuns.logutils;

import android.util.Log;

/**
 * Stand-in for LogUtils (com.apkfuns.logutils), which no registry serves: the members the app
 * calls, logging through android.util.Log. configAllowLog(false) silences it.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    private static final LogConfig CONFIG = new LogConfig();
    private static final Log2FileConfig FILE_CONFIG = new Log2FileConfig();

    private LogUtils() {
    }

    public static LogConfig getLogConfig() {
        return CONFIG;
    }

    public static Log2FileConfig getLog2FileConfig() {
        return FILE_CONFIG;
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    public static void v(Object msg, Object... args) { new Printer(DEFAULT_TAG).v(msg, args); }
    public static void d(Object msg, Object... args) { new Printer(DEFAULT_TAG).d(msg, args); }
    public static void i(Object msg, Object... args) { new Printer(DEFAULT_TAG).i(msg, args); }
    public static void w(Object msg, Object... args) { new Printer(DEFAULT_TAG).w(msg, args); }
    public static void e(Object msg, Object... args) { new Printer(DEFAULT_TAG).e(msg, args); }

    /** The log switch. */
    public static final class LogConfig {
        private volatile boolean allowLog = true;

        public LogConfig configAllowLog(boolean allow) {
            allowLog = allow;
            return this;
        }
    }

    /** File logging is not kept here: flushing has nothing to write. */
    public static final class Log2FileConfig {
        public void flushAsync() {
        }
    }

    /** Logs under one tag. */
    public static final class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
        }

        public void v(Object msg, Object... args) { print(Log.VERBOSE, msg, args); }
        public void d(Object msg, Object... args) { print(Log.DEBUG, msg, args); }
        public void i(Object msg, Object... args) { print(Log.INFO, msg, args); }
        public void w(Object msg, Object... args) { print(Log.WARN, msg, args); }
        public void e(Object msg, Object... args) { print(Log.ERROR, msg, args); }

        private void print(int priority, Object msg, Object... args) {
            if (!CONFIG.allowLog) {
                return;
            }
            String text;
            if (msg instanceof Throwable) {
                text = Log.getStackTraceString((Throwable) msg);
            } else if (msg instanceof String && args != null && args.length > 0) {
                text = String.format((String) msg, args);
            } else {
                text = String.valueOf(msg);
            }
            Log.println(priority, tag, text);
        }
    }
}

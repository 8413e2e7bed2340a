/*
 * Routes logging through a replaceable static LogSink. The default sink sends each message to the
 * java.util.logging logger named "WhisperLink" at the level matching the method. The static log
 * methods skip the call when logger is null, so assigning null silences them. logger is volatile,
 * so a replacement is seen by other threads. recordEvent and getTimer only call flush and shutdown
 * on the sink.
 */
package com.amazon.whisperlink.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public final class WhisperLog {
	public static volatile LogSink logger = new LogSink() {
		// Produces "tag - message", e.g. "Net - down". With a throwable it adds a newline and the
		// full stack trace, and flushes the PrintWriter before the text is read.
		private String format(String tag, String message, Throwable throwable) {
			if (throwable != null) {
				StringWriter stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				stringWriter.write(tag);
				stringWriter.write(" - ");
				stringWriter.write(message);
				stringWriter.write("\n");
				throwable.printStackTrace(printWriter);
				printWriter.flush();
				return stringWriter.toString();
			} else {
				return tag + " - " + message;
			}
		}

		// flush and shutdown do nothing here, so recordEvent and getTimer have no effect unless
		// another sink is installed.
		@Override
		public final void flush() {
		}

		@Override
		public final void logFine(String tag, String message, Throwable throwable) {
			Logger.getLogger("WhisperLink").fine(this.format(tag, message, throwable));
		}

		@Override
		public final void logInfo(String tag, String message, Throwable throwable) {
			Logger.getLogger("WhisperLink").info(this.format(tag, message, throwable));
		}

		@Override
		public final void logSevere(String tag, String message, Throwable throwable) {
			Logger.getLogger("WhisperLink").severe(this.format(tag, message, throwable));
		}

		@Override
		public final void logWarning(String tag, String message, Throwable throwable) {
			Logger.getLogger("WhisperLink").warning(this.format(tag, message, throwable));
		}

		@Override
		public final void shutdown() {
		}
	};

	/**
	 * Shuts down the current sink, if any, and always returns null.
	 */
	public static LogSink.Callback getTimer() {
		if (logger != null) {
			logger.shutdown();
		}

		return null;
	}

	public static void logFine(String tag, String message, Throwable throwable) {
		if (logger != null) {
			logger.logFine(tag, message, throwable);
		}

	}

	public static void logInfo(String tag, String message, Throwable throwable) {
		if (logger != null) {
			logger.logInfo(tag, message, throwable);
		}

	}

	public static void logSevere(String tag, String message, Throwable throwable) {
		if (logger != null) {
			logger.logSevere(tag, message, throwable);
		}

	}

	public static void logWarning(String tag, String message, Throwable throwable) {
		if (logger != null) {
			logger.logWarning(tag, message, throwable);
		}

	}

	/**
	 * Flushes only for a non-empty name that lacks the excluded substring. callback, event and
	 * value are not read.
	 */
	public static void recordEvent(LogSink.Callback callback, String name, LogSink.TimerEvent event, double value) {
		if (name != null && name.length() != 0 && !name.contains("amzn.reg") && logger != null) {
			logger.flush();
		}
	}

	public interface LogSink {

		void flush();

		void logSevere(String tag, String message, Throwable throwable);

		void shutdown();

		void logInfo(String tag, String message, Throwable throwable);

		void logWarning(String tag, String message, Throwable throwable);

		void logFine(String tag, String message, Throwable throwable);

		interface Callback {
		}

		enum TimerEvent {
			COUNTER,
			START_TIMER,
			STOP_TIMER,
			REMOVE_TIMER,
			ADD_TIMER,
			RECORD;

			private TimerEvent() {
			}
		}
	}
}

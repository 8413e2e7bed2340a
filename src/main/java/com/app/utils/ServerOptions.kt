package com.app.utils

/** The kinds of VideoOptionsDialog lists: speed, def, server, anthology, tv, cc, bt. */
object ServerOptions {
    @JvmField
    val values = StackTraceDeduplicator.SKIP_TAGS
}

package com.google.android.gms.cast.framework;

/** Stand-in for Google Cast's SessionProvider: a kind of session besides Cast's own (the app adds none). */
public abstract class SessionProvider {
}

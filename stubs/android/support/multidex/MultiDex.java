/*
 * Stands in for the support library's android.support.multidex.MultiDex (not on Maven Central).
 * From API 21 the runtime loads every dex file of the app itself, which is what install leaves to it.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}

/*
 * Function that pairs one captured object b with the database given to apply, forwarding both to a
 * static helper chosen by the selector.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class f implements Function {

    public final int a;
    public final Object b;

    public f(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // Selector 0 needs b to be a Locale, and every other selector needs a RoomDatabase; a
        // mismatch surfaces as ClassCastException only when apply runs.
        switch (a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((Locale) b, (SupportSQLiteDatabase) obj);
            default:
                return RoomDatabase.a((RoomDatabase) b, (SupportSQLiteDatabase) obj);
        }
    }
}

/*
 * Function that pairs one captured object b with the database given to apply; the selector decides
 * how b is cast and which static helper receives both.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class e implements Function {

    public final int a;
    public final Object b;

    public e(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // With selector 0, b must be a String; with any other selector it must be a RoomDatabase,
        // or apply throws ClassCastException.
        switch (a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.h((String) b, (SupportSQLiteDatabase) obj);
            default:
                return RoomDatabase.b((RoomDatabase) b, (SupportSQLiteDatabase) obj);
        }
    }
}

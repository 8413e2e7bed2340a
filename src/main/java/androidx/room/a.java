/*
 * Wraps three static helpers of AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase as a
 * Function: a picks the helper, and b is passed to it along with the database given to apply.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class a implements Function {

    public final int a;
    public final int b;

    /**
     * Arguments are stored crosswise, first into b and second into a, so new a(5, 1) later calls
     * t(5, db).
     */
    public a(int i, int i1) {
        this.a = i1;
        this.b = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.r(b, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t(b, (SupportSQLiteDatabase) obj);
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.j(b, (SupportSQLiteDatabase) obj);
        }
    }
}

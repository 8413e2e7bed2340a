/*
 * Same pattern as class b, with seven shared instances b to h for selectors 0 to 6. Selector 0
 * forwards the database to AutoClosingSupportSQLiteDatabase.s, selectors 1 to 4 each call one
 * SupportSQLiteDatabase method, and selectors 5 and 6 execute a statement.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class d implements Function {

    public static final d b = new d(0);

    public static final d c = new d(1);

    public static final d d = new d(2);

    public static final d e = new d(3);

    public static final d f = new d(4);

    public static final d g = new d(5);

    public static final d h = new d(6);

    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 4 expect a SupportSQLiteDatabase and 5 and 6 a SupportSQLiteStatement;
        // passing the other kind throws ClassCastException. Primitive results, such as the int
        // page size or the long row id from executeInsert, are boxed.
        switch (a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.s((SupportSQLiteDatabase) obj);
            case 1:
                return ((SupportSQLiteDatabase) obj).isReadOnly();
            case 2:
                return ((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
            case 3:
                return ((SupportSQLiteDatabase) obj).getPageSize();
            case 4:
                return ((SupportSQLiteDatabase) obj).yieldIfContendedSafely();
            case 5:
                return ((SupportSQLiteStatement) obj).executeUpdateDelete();
            // Reached by selector 6 and by any value outside 0 to 5.
            default:
                return ((SupportSQLiteStatement) obj).executeInsert();
        }
    }
}

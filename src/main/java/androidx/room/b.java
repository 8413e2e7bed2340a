/*
 * Turns one argument-free call on a SupportSQLiteDatabase or SupportSQLiteStatement into a
 * Function, with a picking the call; the four shared instances b, c, d and e hold selectors 0 to
 * 3, so callers can reuse them.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class b implements Function {

    public static final b b = new b(0);

    public static final b c = new b(1);

    public static final b d = new b(2);

    public static final b e = new b(3);

    public final int a;

    public b(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        // obj is cast to the type the selector expects: instances b and c need a database, and d
        // and e need a statement, or a ClassCastException is thrown; int, boolean and long results
        // come back boxed.
        switch (a) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getVersion();
            case 1:
                return ((SupportSQLiteDatabase) obj).inTransaction();
            case 2:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForLong();
        }
    }
}

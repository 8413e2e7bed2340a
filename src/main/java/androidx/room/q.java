/*
 * Runnable carrying a QueryInterceptorDatabase and two more values, which it hands to the static
 * helper j under selector 0 or h under any other selector.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public final class q implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;
    public final Object c;
    public final Object d;

    public q(QueryInterceptorDatabase database, Object obj, Object obj2, int i) {
        this.a = i;
        this.b = database;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        // c and d are cast only when run is called, so the constructor accepts wrong types and the
        // ClassCastException appears at run time. Selector 0 needs a String and a List; other
        // selectors need a SupportSQLiteQuery and a QueryInterceptorProgram.
        switch (a) {
            case 0:
                QueryInterceptorDatabase.j(b, (String) c, (List) d);
                break;
            default:
                QueryInterceptorDatabase.h(b, (SupportSQLiteQuery) c, (QueryInterceptorProgram) d);
                break;
        }
    }
}

/*
 * Runnable passing a QueryInterceptorDatabase and a captured string to the static helper i under
 * selector 0, or to g under any other selector.
 */
package androidx.room;

public final class s implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;
    public final String c;

    public s(QueryInterceptorDatabase database, String str, int i) {
        this.a = i;
        this.b = database;
        this.c = str;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                QueryInterceptorDatabase.i(b, c);
                break;
            default:
                QueryInterceptorDatabase.g(b, c);
                break;
        }
    }
}

/*
 * Runnable that calls one of three static helpers of QueryInterceptorDatabase on the captured
 * instance b: selector 0 calls b, selector 1 calls c, and any other selector calls q.
 */
package androidx.room;

public final class p implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public p(QueryInterceptorDatabase database, int i) {
        this.a = i;
        this.b = database;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                QueryInterceptorDatabase.b(b);
                break;
            case 1:
                QueryInterceptorDatabase.c(b);
                break;
            default:
                QueryInterceptorDatabase.q(b);
                break;
        }
    }
}

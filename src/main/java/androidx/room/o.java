/*
 * Runnable that calls one of two static helpers of QueryInterceptorDatabase on the captured
 * instance b: selector 0 calls a, and every other selector calls r.
 */
package androidx.room;

public final class o implements Runnable {

    public final int a;

    public final QueryInterceptorDatabase b;

    public o(QueryInterceptorDatabase database, int i) {
        this.a = i;
        this.b = database;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                QueryInterceptorDatabase.a(b);
                break;
            default:
                QueryInterceptorDatabase.r(b);
                break;
        }
    }
}

/*
 * Runnable whose captured object b goes to QueryInterceptorStatement.c under selector 0; otherwise
 * b is treated as an InvalidationTracker, and its onAutoCloseCallback is invoked.
 */
package androidx.room;

public final class w implements Runnable {

    public final int a;

    public final Object b;

    public w(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // b is typed Object, so the constructor accepts either kind; the cast inside run throws if
        // b does not match the selector.
        switch (a) {
            case 0:
                QueryInterceptorStatement.c((QueryInterceptorStatement) b);
                break;
            default:
                ((InvalidationTracker) b).onAutoCloseCallback();
        }
    }
}

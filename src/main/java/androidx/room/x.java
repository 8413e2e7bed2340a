/*
 * Runnable sending captured object b to QueryInterceptorStatement.b under selector 0, to
 * QueryInterceptorStatement.f under selector 1, or to QueryInterceptorDatabase.f under any other
 * selector.
 */
package androidx.room;

public final class x implements Runnable {

    public final int a;

    public final Object b;

    public x(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void run() {
        // b is cast only here, so pairing a selector with the wrong object type fails when run
        // executes, not at construction.
        switch (a) {
            case 0:
                QueryInterceptorStatement.b((QueryInterceptorStatement) b);
                break;
            case 1:
                QueryInterceptorStatement.f((QueryInterceptorStatement) b);
                break;
            default:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) b);
                break;
        }
    }
}

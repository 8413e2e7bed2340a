/*
 * Runnable calling QueryInterceptorStatement.e under selector 0, or QueryInterceptorStatement.a
 * under any other selector, on the captured statement.
 */
package androidx.room;

public final class v implements Runnable {

    public final int a;

    public final QueryInterceptorStatement b;

    public v(QueryInterceptorStatement statement, int i) {
        this.a = i;
        this.b = statement;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                QueryInterceptorStatement.e(b);
                break;
            default:
                QueryInterceptorStatement.a(b);
                break;
        }
    }
}

/*
 * Integer view id constants that binding classes use to find views; the class cannot be
 * instantiated.
 */
package com.belbemex.play;

public final class R$id {

    public static final int btnRetry = 0x7f0a00a3;

    public static final int llLoading = 0x7f0a023e;

    public static final int refreshLayout = 0x7f0a03ac;

    public static final int tvRetry = 0x7f0a04a9;

    private R$id() {}
}

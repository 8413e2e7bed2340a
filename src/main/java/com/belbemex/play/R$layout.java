/*
 * Integer layout resource ids that the data binding mapper looks up.
 */
package com.belbemex.play;

public final class R$layout {

    public static final int activity_main = 0x7f0d0029;

    public static final int fragment_main_app = 0x7f0d007a;

    private R$layout() {}
}

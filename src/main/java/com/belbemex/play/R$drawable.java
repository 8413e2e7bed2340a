/*
 * Holds the integer resource id of one drawable and cannot be instantiated.
 */
package com.belbemex.play;

public final class R$drawable {

    public static final int ic_launcher_background = 0x7f0801ac;

    private R$drawable() {}
}

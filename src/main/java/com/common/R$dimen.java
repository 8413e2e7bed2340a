/*
 * Holds one int resource identifier, ad_height, in a class that cannot be instantiated.
 */
package com.common;

public final class R$dimen {
    public static final int ad_height = 2131165266;
    private R$dimen() {
    }
}

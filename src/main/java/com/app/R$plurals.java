/*
 * Holds two plural resource IDs as blank finals assigned in the static initializer, so they are
 * read at runtime rather than inlined.
 */
package com.app;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int cast_remain;
    public static final int down_remain;

    static {
        cast_remain = 2131820544;
        down_remain = 2131820545;
    }
}

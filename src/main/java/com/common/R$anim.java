/*
 * Holds the int resource identifier anim_loading in a class that cannot be instantiated.
 */
package com.common;

public final class R$anim {
    public static final int anim_loading = 2130771980;
    private R$anim() {
    }
}

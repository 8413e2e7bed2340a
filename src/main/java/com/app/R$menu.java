/*
 * Holds the single menu resource ID as a compile-time constant, which javac inlines into any class
 * that reads it.
 */
package com.app;

public final class R$menu {
    private R$menu() {
    }

    public static final int menu_main_b = 2131623938;

}

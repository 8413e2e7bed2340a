/*
 * Holds the single menu resource id, menu_main_a, as a compile-time int constant.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$menu {
  public static final int menu_main_a = 2131623937;

  private R$menu() {
  }
}

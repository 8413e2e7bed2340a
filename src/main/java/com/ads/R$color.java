/*
 * Holds four color resource ids as compile-time int constants, whose values run consecutively from
 * 2131099758 to 2131099761 in declared order.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$color {
  public static final int color_selected_window_bg_font1 = 2131099758;

  public static final int color_selected_window_bg_font2 = 2131099759;

  public static final int color_selected_window_bg_vip = 2131099760;

  public static final int color_selected_window_bg_vip_a = 2131099761;

  private R$color() {
  }
}

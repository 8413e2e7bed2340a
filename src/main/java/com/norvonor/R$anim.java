/*
 * Holds integer resource identifiers for eight animations, used from code by name.
 */
package com.norvonor;

public final class R$anim {
  public static final int dialog_slide_down = 2130771997;

  public static final int dialog_slide_left = 2130771998;

  public static final int dialog_slide_right = 2130771999;

  public static final int dialog_slide_up = 2130772000;

  public static final int nav_enter_anim = 2130772011;

  public static final int nav_exit_anim = 2130772012;

  public static final int nav_pop_enter_anim = 2130772013;

  public static final int nav_pop_exit_anim = 2130772014;

  /**
   * The private constructor leaves only the static fields usable.
   */
  private R$anim() {}
}

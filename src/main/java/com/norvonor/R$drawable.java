/*
 * Holds resource identifiers for two drawables, used from code by name.
 */
package com.norvonor;

public final class R$drawable {
  public static final int bg_dialog_status = 2131230870;

  public static final int rotate_loading = 2131231567;

  private R$drawable() {}
}

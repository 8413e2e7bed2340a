/*
 * Holds resource identifiers for the two layouts, dialog_status and item_common_refresh_state.
 */
package com.norvonor;

public final class R$layout {
  public static final int dialog_status = 2131558499;

  public static final int item_common_refresh_state = 2131558538;

  private R$layout() {}
}

/*
 * Holds the resource identifier of a single dimension, the title bar height.
 */
package com.norvonor;

public final class R$dimen {
  public static final int title_bar_height = 2131165902;

  private R$dimen() {}
}

/*
 * Holds resource identifiers for five attributes; the same values make up the CircularProgressView
 * array in R$styleable.
 */
package com.norvonor;

public final class R$attr {
  public static final int cpvBackColor = 2130968993;

  public static final int cpvBackWidth = 2130968994;

  public static final int cpvProgress = 2130968995;

  public static final int cpvProgressColor = 2130968996;

  public static final int cpvProgressWidth = 2130968997;

  private R$attr() {}
}

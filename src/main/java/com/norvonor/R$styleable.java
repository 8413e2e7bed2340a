/*
 * Groups the five CircularProgressView attribute identifiers into one array, with one index
 * constant per attribute.
 */
package com.norvonor;

public final class R$styleable {
  public static final int[] CircularProgressView = new int[]{2130968993, 2130968994, 2130968995, 2130968996, 2130968997};

  /**
   * Each index is a position in the CircularProgressView array; for example, index 2 selects the
   * cpvProgress entry.
   */
  public static final int CircularProgressView_cpvBackColor = 0;

  public static final int CircularProgressView_cpvBackWidth = 1;

  public static final int CircularProgressView_cpvProgress = 2;

  public static final int CircularProgressView_cpvProgressColor = 3;

  public static final int CircularProgressView_cpvProgressWidth = 4;

  private R$styleable() {}
}

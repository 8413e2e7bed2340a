/*
 * Holds the ids of two style resources, Theme_A and Theme_Main, as int constants.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$style {
  public static final int Theme_A = 2132017767;

  public static final int Theme_Main = 2132017800;

  private R$style() {
  }
}

/*
 * Holds the id of the one navigation resource, navi_a, whose value differs from the id constant
 * R$id.navi_a.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$navigation {
  public static final int navi_a = 2131755008;

  private R$navigation() {
  }
}

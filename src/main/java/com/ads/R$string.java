/*
 * Holds four string resource ids; home, vip and btn_launch_pay share names with constants in R$id
 * or R$drawable, but not their values.
 */
package com.ads;

@SuppressWarnings("all")
public final class R$string {
  public static final int btn_launch_pay = 2131951673;

  public static final int home = 2131951914;

  public static final int tips_vip = 2131952149;

  public static final int vip = 2131952203;

  private R$string() {
  }
}

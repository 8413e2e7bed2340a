/*
 * Holds resource identifiers for three strings: fail, loading and success.
 */
package com.norvonor;

public final class R$string {
  public static final int fail = 2131951887;

  public static final int loading = 2131951922;

  public static final int success = 2131952138;

  private R$string() {}
}

/*
 * Holds resource identifiers for three styles: two dialog animations and one theme.
 */
package com.norvonor;

public final class R$style {
  public static final int BottomDialogAnimation = 2132017423;

  public static final int ImmersiveTheme = 2132017465;

  public static final int RightDialogAnimation = 2132017546;

  private R$style() {}
}

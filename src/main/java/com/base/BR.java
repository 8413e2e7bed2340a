package com.base;

/**
 * Binding variable ids shared by the base screens: the host under 16 (handler), its view model
 * under 40 (vm), as the com.app binding impls test them in setVariable.
 */
public class BR {
  public static final int _all = 0;
  public static final int immersive = 16;
  public static final int viewModel = 40;
}

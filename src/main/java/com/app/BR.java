package com.app;

/**
 * Binding variable ids of the com.app bindings. Values are the ids that the binding impls test in
 * setVariable (the mapper's InnerBrLookup: 2 adapter, 15 globalVm, 16 handler, 23 isEdit,
 * 26 layoutManager, 34 state, 39 vd, 40 vm); the names are those the screens use.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 2;
  public static final int globalViewModel = 15;
  public static final int dialog = 16;
  public static final int immersive = 16;
  public static final int viewModel = 16;
  public static final int editing = 23;
  public static final int layoutManager = 26;
  public static final int empty = 34;
  public static final int clickHandler = 39;
  public static final int view = 39;
  public static final int vm = 40;
}

/*
 * Abstract binding base for the main screen that only holds the bottom navigation view and the
 * frame layout, with no bindable variables.
 */
package com.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBaseBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout frameLayout;

  public MainBaseBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavView,
      FrameLayout frameLayout) {
    // Zero observed local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.bottomNavView = bottomNavView;
    this.frameLayout = frameLayout;
  }
}

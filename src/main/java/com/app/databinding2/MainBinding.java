/*
 * Binds the main activity layout, exposing a frame container and a bottom navigation view. It has
 * no variables or expressions, so the binding cycle only sets and clears a single dirty bit.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends ActivityMainBinding {
  /**
   * Slots 1 and 2 receive the frame container and the navigation view found by id; slot 0 is the
   * root.
   */
  @Nullable
  public static final SparseIntArray viewIds;

  public long dirtyFlags = -1L;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.homeFrameLayout, 1);
    viewIds.put(R.id.bottomNavView, 2);
  }

  public MainBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    this(component, root, mapBindings(component, root, 3, null, viewIds));
  }

  private MainBinding(DataBindingComponent component, View root, Object[] bindings) {
    // The casts follow viewIds: slot 2 is the navigation view and slot 1 is the frame, so swapping
    // either entry would make a cast throw.
    super(component, root, (BottomNavigationView) bindings[2], (FrameLayout) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id while storing nothing.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Nothing is applied; this only ends the pending state.
        dirtyFlags = 0;
    }
  }
}

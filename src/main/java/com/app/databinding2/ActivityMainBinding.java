/*
 * Holds a layout's bottom navigation bar and frame container as final fields, for subclasses that
 * bind that layout through ViewDataBinding.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull public final BottomNavigationView bottomNavigation;

    @NonNull public final FrameLayout container;

    public ActivityMainBinding(Object _bindingComponent, View _root, BottomNavigationView bottomNavigation,
        FrameLayout container) {

        // The zero tells ViewDataBinding that this layout has no observable fields to track.
        super(_bindingComponent, _root, 0);

        this.bottomNavigation = bottomNavigation;

        this.container = container;

    }
}

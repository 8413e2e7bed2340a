/*
 * Abstract binding holding a container layout, a TabLayout and a ViewPager2 from one layout. It
 * has no variables and zero observable fields, so any link between the tabs and the pager is made
 * outside this class.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(Object _bindingComponent, View _root, ConstraintLayout container,
        TabLayout tabs, ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }
}

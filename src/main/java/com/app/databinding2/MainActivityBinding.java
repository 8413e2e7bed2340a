/*
 * Base binding for the home screen layout. It holds the title bar, drawer, avatar, tab strip,
 * three text views and the pager, plus three bindable variables for a concrete subclass to read: a
 * HomeViewModel, a HomeCategoryAdapter and a HomeFragment. The constructor stores the views in the
 * order given, so a subclass must pass them in that order.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.home.adapter.HomeCategoryAdapter;
import com.app.ui.home.HomeFragment;
import com.movie.viewmodel2.HomeViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager viewPager;

    @Bindable
    public HomeViewModel viewModel;

    @Bindable
    public HomeCategoryAdapter adapter;

    @Bindable
    public HomeFragment fragment;

    public MainActivityBinding(Object obj, View view, ConstraintLayout constraintLayout, DrawerLayout drawerLayout2, ImageView imageView, TabLayout tabLayout2, TextView textView, TextView textView2, TextView textView3, ViewPager viewPager2) {
        // The 3 reserves three observable slots in the base class for registering observed data.
        super(obj, view, 3);
        this.clTitle = constraintLayout;
        this.drawerLayout = drawerLayout2;
        this.ivAvatar = imageView;
        this.tabLayout = tabLayout2;
        this.tvName = textView;
        this.tvVip = textView2;
        this.tvSearch = textView3;
        this.viewPager = viewPager2;
    }

    /* Generated Code End */
}

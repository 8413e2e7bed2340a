/*
 * Declares the views of a tab list screen as final fields: container, list, swipe refresh, tab
 * layout, empty-state text and watch-list text. It also holds the bindable adapter, fragment and
 * layout manager that a subclass reads while binding. The 3 passed to the superclass is the number
 * of observable fields a subclass may register.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.home.adapter.GenreAdapter;
import com.app.ui.home.CategoryFragment;
import com.google.android.material.tabs.TabLayout;

public abstract class TabListBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout container;
   @NonNull
   public final TextView emptyText;
   @Bindable
   public GenreAdapter mAdapter;
   @Bindable
   public CategoryFragment mFragment;
   @Bindable
   public RecyclerView.LayoutManager mLayoutManager;
   @NonNull
   public final TextView myWatchList;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SwipeRefreshLayout swipeRefresh;
   @NonNull
   public final TabLayout tabLayout;

   public TabListBinding(Object bindingComponent, View root, FrameLayout container, RecyclerView recyclerView,
         SwipeRefreshLayout swipeRefresh, TabLayout tabLayout, TextView emptyText, TextView myWatchList) {
      super(bindingComponent, root, 3);
      this.container = container;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefresh;
      this.tabLayout = tabLayout;
      this.emptyText = emptyText;
      this.myWatchList = myWatchList;
   }
}

/*
 * Declares the views of the filter screen: the app bar, the refresh layout, five RecyclerViews and
 * the title text, stored as final fields. It also holds the bindable activity and view model that
 * a subclass reads while binding. The 5 passed to the superclass is the number of observable
 * fields a subclass may register.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.video.FilterActivity;
import com.movie.viewmodel2.FilterViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FilterActivityBinding extends ViewDataBinding {
   @NonNull
   public final AppBarLayout appBar;
   @Bindable
   public FilterActivity filterActivity;
   @NonNull
   public final SwipeRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView recyclerViewFilters;
   @NonNull
   public final RecyclerView recyclerViewGrid;
   @NonNull
   public final RecyclerView recyclerViewMain;
   @NonNull
   public final RecyclerView recyclerViewSort;
   @NonNull
   public final RecyclerView recyclerViewTags;
   @NonNull
   public final TextView titleText;
   @Bindable
   public FilterViewModel viewModel;

   /**
    * The views are stored exactly as passed, with no null checks, so the caller must supply every
    * view.
    */
   public FilterActivityBinding(Object bindingComponent, View root, AppBarLayout appBar, SwipeRefreshLayout refreshLayout,
         RecyclerView recyclerViewFilters, RecyclerView recyclerViewGrid, RecyclerView recyclerViewMain,
         RecyclerView recyclerViewSort, RecyclerView recyclerViewTags, TextView titleText) {
      super(bindingComponent, root, 5);
      this.appBar = appBar;
      this.refreshLayout = refreshLayout;
      this.recyclerViewFilters = recyclerViewFilters;
      this.recyclerViewGrid = recyclerViewGrid;
      this.recyclerViewMain = recyclerViewMain;
      this.recyclerViewSort = recyclerViewSort;
      this.recyclerViewTags = recyclerViewTags;
      this.titleText = titleText;
   }
}

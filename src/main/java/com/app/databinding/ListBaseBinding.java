/*
 * Abstract binding base for a list screen. It holds the ad banner, root layout, image, recycler
 * view, refresh layout and empty-state text. It also declares three bindable variables: a
 * HomeFragment, a RecyclerView.LayoutManager and a HomeViewModel. A concrete subclass passes the
 * views in from its mapped bindings array in constructor-argument order.
 */
package com.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.HomeFragment;
import com.movie.viewmodel.HomeViewModel;
import com.google.android.gms.ads.AdView;

public abstract class ListBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @Bindable
  public HomeFragment mFragment;

  @Bindable
  public RecyclerView.LayoutManager mLayoutManager;

  @Bindable
  public HomeViewModel mViewModel;

  public ListBaseBinding(Object _bindingComponent, View _root, AdView adView,
      ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    // The 1 tells ViewDataBinding to reserve one slot for an observed field or LiveData that a
    // subclass registers.
    super(_bindingComponent, _root, 1);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}

/*
 * Gives a search-result fragment typed access to its root layout, a pull-to-refresh container and
 * the recycler list, plus a bindable presenter field that refers to the fragment.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.search.SearchResultFragment;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public SearchResultFragment presenter;

  public FragmentSearchResultBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    // 2 is the number of observable local fields a subclass watches, with an observer slot
    // reserved for each.
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

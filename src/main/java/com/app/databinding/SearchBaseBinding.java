/*
 * Abstract binding base for the search screen. It holds the ad banner, search field, clear icon,
 * recycler view, refresh layout and empty-state text. It also declares bindable ASearchActivity
 * and SearchViewModel variables, which SearchBinding reads in its bindings and callbacks.
 */
package com.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.ASearchActivity;
import com.movie.viewmodel.SearchViewModel;
import com.google.android.gms.ads.AdView;

public abstract class SearchBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  public ASearchActivity mActivity;

  @Bindable
  public SearchViewModel mViewModel;

  public SearchBaseBinding(Object _bindingComponent, View _root, AdView adView,
      EditText searchEdit, ImageView clearImage, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView emptyText) {
    // The 3 reserves the LiveData slots SearchBinding registers: 0 for the query, 1 for VIP
    // status, 2 for the search error.
    super(_bindingComponent, _root, 3);
    this.adView = adView;
    this.searchEdit = searchEdit;
    this.clearImage = clearImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }
}

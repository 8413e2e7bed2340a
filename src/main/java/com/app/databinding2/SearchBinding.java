/*
 * Base binding for a search layout. It keeps the search input, clear icon, result list and
 * empty-state text, plus two nested bindings for included layouts. It also holds three bindable
 * variables: a layout manager, a SearchActivity and a SearchViewModel.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.search.SearchActivity;
import com.movie.viewmodel2.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @Bindable
  public RecyclerView.LayoutManager layoutManager;

  @Bindable
  public SearchActivity searchActivity;

  @Bindable
  public SearchViewModel searchViewModel;

  /**
   * includeHeader and includeFooter are bindings of their own, so their views are reached through
   * them rather than through this class.
   */
  @NonNull
  public final SearchActivityBinding includeHeader;

  @NonNull
  public final TabPagerBinding includeFooter;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView emptyText;

  public SearchBinding(Object _bindingComponent, View _root,
      EditText searchInput, ImageView clearIcon, SearchActivityBinding includeHeader,
      TabPagerBinding includeFooter, RecyclerView resultList, TextView emptyText) {
    // 6 reserves observed-field slots for a subclass to register LiveData in.
    super(_bindingComponent, _root, 6);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.includeHeader = includeHeader;
    this.includeFooter = includeFooter;
    this.resultList = resultList;
    this.emptyText = emptyText;
  }
}

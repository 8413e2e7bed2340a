/*
 * Base binding for a home list layout. It keeps final references to a refresh button, root layout,
 * icon, RecyclerView, SmartRefreshLayout and title text. It also holds a bindable layout manager,
 * an adapter and a HomeListFragment kept in the variable named homeViewModel.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.home.adapter.HomeMultiTypeAdapter;
import com.app.ui.home.HomeListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final Button refreshButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public RecyclerView.LayoutManager layoutManager;

  @Bindable
  public HomeListFragment homeViewModel;

  @Bindable
  public HomeMultiTypeAdapter adapter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Callers must pass the views in this parameter order, which differs from the order of the field
   * declarations.
   */
  public HomeBinding(Object _bindingComponent, View _root, Button refreshButton,
      ConstraintLayout rootLayout, ImageView icon, RecyclerView list,
      SmartRefreshLayout refreshLayout, TextView titleText) {
    // 6 reserves that many observed-field slots for LiveData that a subclass registers; this class
    // registers none.
    super(_bindingComponent, _root, 6);
    this.refreshButton = refreshButton;
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }
}

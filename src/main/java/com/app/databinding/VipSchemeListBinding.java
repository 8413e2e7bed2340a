/*
 * Holds the views of the VIP scheme list screen: the ad banner, the action button, the list and
 * the placeholder. It also holds the bindable adapter, fragment and view-model variables, which
 * the implementation stores through setVariable.
 */
package com.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.adapter.VipSchemeAdapter;
import com.app.ui.VipFragment;
import com.movie.viewmodel.VipViewModel;
import com.google.android.gms.ads.AdView;

public abstract class VipSchemeListBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public VipSchemeAdapter mAdapter;

  @Bindable
  public VipFragment mFragment;

  @Bindable
  public VipViewModel mViewModel;

  @NonNull
  public final View placeholderView;

  public VipSchemeListBinding(Object _bindingComponent, View _root,
      AdView adView, Button button, RecyclerView recyclerView, View placeholderView) {
    // The 5 is the number of observed-field slots, which the implementation uses for its five
    // LiveData sources, ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.adView = adView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.placeholderView = placeholderView;
  }
}

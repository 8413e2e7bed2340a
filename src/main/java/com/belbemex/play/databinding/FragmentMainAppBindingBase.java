/*
 * Abstract binding whose only view field is the root SwipeRefreshLayout of fragment_main_app; the
 * super call registers no observable fields.
 */
package com.belbemex.play.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMainAppBindingBase extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentMainAppBindingBase(Object _bindingComponent, View _root,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.refreshLayout = refreshLayout;
  }
}

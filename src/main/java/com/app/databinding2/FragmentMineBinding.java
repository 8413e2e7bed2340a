package com.app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.home.adapter.PlayRecordAdapter;
import com.app.ui.home.MineFragment;
import com.movie.viewmodel2.MineViewModel;
import com.common.GlobalViewModel;

/**
 * Base binding for the home screen; the layout views arrive already resolved, and the four
 * bindable fields are filled in by a subclass's setters.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  /**
   * Stays null until the variable is set; anything read through it before then must be
   * null-checked.
   */
  @Bindable
  public GlobalViewModel commonHandler;

  @Bindable
  public MineViewModel viewModel;

  @Bindable
  public MineFragment handler;

  @Bindable
  public PlayRecordAdapter adapter;

  public FragmentMineBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ConstraintLayout topLayout, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      ConstraintLayout emptyLayout, ConstraintLayout errorLayout, Group loadingGroup,
      ImageView backIcon, ImageView searchIcon, ImageView filterIcon, ImageView avatarImage,
      SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, TextView titleText,
      TextView subtitleText, View divider) {
    // The 6 passed to super is the number of observable local fields this binding may track, which
    // sizes its listener array.
    super(_bindingComponent, _root, 6);
    this.frameLayout = frameLayout;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.loadingGroup = loadingGroup;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.filterIcon = filterIcon;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}

/*
 * Binds a movie detail screen to an ADetailActivity variable. The activity's loading-state and
 * movie LiveData drive the refresh spinner, cover image, toolbar title and two text views, and the
 * global VIP status shows or hides the ad banner. setVariable and the LiveData change handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later copies and clears those
 * bits and updates only the views whose inputs changed. Refresh and click callbacks send user
 * actions back to the activity.
 */
package com.app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.app.generated.callback.OnClickListener;
import com.app.generated.callback.OnRefreshListener;
import com.app.ui.ADetailActivity;
import com.norvonor.util.BindingAdapters;
import com.common.GlobalViewModel;
import com.common.bean.MovieBean;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class DetailBinding extends DetailBaseBinding implements OnRefreshListener.Listener, OnClickListener.Listener {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Views that have ids but no binding expressions get fixed slots in the bindings array: the
    // app bar at 7 and llToolbar at 8. The public constructor sizes the array at 9 to fit them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 7);
    sViewsWithIds.put(R.id.llToolbar, 8);
  }

  @NonNull
  public final CollapsingToolbarLayout toolbar;
  @NonNull
  public final ImageView coverImage;
  @Nullable
  public final OnRefreshListener refreshListener;
  @Nullable
  public final OnClickListener backClickListener;
  // dirty flags: 0x1 loading state, 0x2 vip status, 0x4 movie data, 0x8 activity, 0x10 full rebind
  public long mDirtyFlags = -1L;

  public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots used are 0 refresh layout, 1 toolbar, 2 image, 3 cover image, 4 and 5 the texts, 6
    // ad banner. The arguments follow the base constructor's order, so titleText takes slot 5 and
    // subtitleText takes slot 4.
    super(bindingComponent, root, (AdView) bindings[6]
        , (AppBarLayout) bindings[7]
        , (ImageView) bindings[2]
        , (SwipeRefreshLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.adView.setTag(null);
    this.imageView.setTag(null);
    this.toolbar = (CollapsingToolbarLayout) bindings[1];
    this.toolbar.setTag(null);
    this.coverImage = (ImageView) bindings[3];
    this.coverImage.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 come back to the _internalCallback methods. The click handler ignores its id
    // because this binding creates only one click listener.
    refreshListener = new OnRefreshListener(this, 1);
    backClickListener = new OnClickListener(this, 2);
    // Field initialisers run before this body and set mDirtyFlags to -1. This call replaces that
    // with the full-rebind bit 0x10, so the first executeBindings assigns every view.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    Activity activity = mActivity;
    boolean activityJavaLangObjectNull = false;

    activityJavaLangObjectNull = (activity) != (null);
    // Until the activity variable is set, a click on the cover image does nothing.
    if (activityJavaLangObjectNull) {
        activity.finish();
    }
  }

  @Override
  public final void _internalCallbackOnRefresh() {
    // localize variables for thread safety
    ADetailActivity activity = mActivity;
    boolean activityJavaLangObjectNull = false;

    // A pull-to-refresh is ignored while no activity is set. Otherwise the activity reloads, and
    // its loading-state LiveData feeds the spinner back through slot 0.
    activityJavaLangObjectNull = (activity) != (null);
    if (activityJavaLangObjectNull) {
        activity.loadMovieData();
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so pending bits are dropped. Every mask in executeBindings
        // includes 0x10, so the full rebind covers them anyway.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 16 is the activity variable; any other id returns false, reporting it unhandled.
    if (16 == variableId) {
      this.mActivity = (ADetailActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      // Observers of the @Bindable field hear about the new activity. The rebind then re-reads
      // every activity-derived LiveData, because bit 0x8 is in masks 0x1d, 0x19 and 0x1c.
      notifyPropertyChanged(16);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityLoadingState((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVipStatus((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeActivityMovieData((MutableLiveData<MovieBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeActivityLoadingState(MutableLiveData<Boolean> ActivityLoadingState, int fieldId) {
    // A LiveData value change arrives with fieldId 0, and only that case sets the bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVipStatus(MutableLiveData<Boolean> VipStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeActivityMovieData(MutableLiveData<MovieBean> ActivityMovieData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock. A change that lands during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String activityMovieDataDescription = null;
    int placeholderImage = 0;
    String activityMovieDataTitle = null;
    String activityMovieDataCoverUrl = null;
    String activityMovieDataVideoDateActivityMovieDataGenres = null;
    LiveData<Boolean> activityLoadingState = null;
    MovieBean activityMovieDataValue = null;
    String activityMovieDataVideoDate = null;
    LiveData<MovieBean> activityMovieData = null;
    String activityMovieDataGenres = null;
    boolean isVipStatusValue = false;
    boolean activityLoadingStateGetValue = false;
    boolean isVipStatusGetValue = false;
    LiveData<Boolean> isVipStatus = null;
    boolean getValueVip = false;
    ADetailActivity activity = mActivity;

    // 0x1d combines the loading (0x1), movie (0x4), activity (0x8) and full (0x10) bits, which are
    // all inputs read through the activity. The VIP bit 0x2 comes from a global and is handled
    // separately.
    if ((dirtyFlags & 0x1dL) != 0) {

        // For example, a loading-state change gives 0x1. That matches 0x19 but not 0x1c, so only
        // the spinner is updated and the movie views keep their content.
        if ((dirtyFlags & 0x19L) != 0) {

                if (activity != null) {
                    // read activity.loadingState
                    activityLoadingState = activity.getLoadingState();
                }
                // Registering slot 0 on every pass moves the observation to the LiveData of the
                // current activity. It is passed null when no activity is set.
                updateLiveDataRegistration(0, activityLoadingState);

                // read activity.loadingState.getValue()
                activityLoadingStateGetValue = ViewDataBinding.safeUnbox(activityLoadingState != null
                        ? activityLoadingState.getValue() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (activity != null) {
                    // read activity.movieData
                    activityMovieData = activity.getMovieData();
                }
                updateLiveDataRegistration(2, activityMovieData);

                if (activityMovieData != null) {
                    // read activity.movieData.getValue()
                    activityMovieDataValue = activityMovieData.getValue();
                }

                // With no movie value, all five strings stay null, and the views and loadImage
                // receive null.
                if (activityMovieDataValue != null) {
                    activityMovieDataDescription = activityMovieDataValue.getDescription();
                    activityMovieDataTitle = activityMovieDataValue.getTitle();
                    activityMovieDataCoverUrl = activityMovieDataValue.getCoverUrl();
                    activityMovieDataVideoDate = activityMovieDataValue.getVideoDate();
                    activityMovieDataGenres = activityMovieDataValue.getGenres();
                }

                // Joins date and genres with a middle dot: date D and genres G give "D · G". A
                // null part becomes the text "null" through string concatenation.
                activityMovieDataVideoDateActivityMovieDataGenres = activityMovieDataVideoDate
                        + " \u00b7 " + activityMovieDataGenres;
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {
            // The default movie image is passed to loadImage as its third argument on every movie
            // or activity rebind.
            placeholderImage = com.common.R.mipmap.img_default_movie;
    }
    // 0x12 is the VIP bit or the full-rebind bit. The status comes from
    // GlobalViewModel.sharedInstance, so it does not depend on the activity variable.
    if ((dirtyFlags & 0x12L) != 0) {

            // read GlobalViewModel.sharedInstance.vipStatus
            isVipStatus = GlobalViewModel.sharedInstance.vipStatus;
            updateLiveDataRegistration(1, isVipStatus);

            isVipStatusGetValue = ViewDataBinding.safeUnbox(isVipStatus != null ? isVipStatus.getValue() : null);

            // the banner is shown only to non-vip users
            getValueVip = !isVipStatusGetValue;

            // A null or false VIP value unboxes to false, so getValueVip is true and the banner
            // shows; a true value hides it.
            isVipStatusValue = ViewDataBinding.safeUnbox(Boolean.valueOf(getValueVip));
    }
    if ((dirtyFlags & 0x12L) != 0) {
        BindingAdapters.setVisible(this.adView, isVipStatusValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        BindingAdapters.loadImage(this.imageView, activityMovieDataCoverUrl, placeholderImage);
        // The toolbar shows the movie title, titleText receives the description, and subtitleText
        // receives the date and genres line.
        this.toolbar.setTitle(activityMovieDataTitle);
        TextViewBindingAdapter.setText(this.subtitleText, activityMovieDataVideoDateActivityMovieDataGenres);
        TextViewBindingAdapter.setText(this.titleText, activityMovieDataDescription);
    }
    // Both listeners are final fields, so they are set only on a full rebind. The back-click
    // callback is attached to coverImage.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdapters.setOnClick(this.coverImage, 0, backClickListener);
        BindingAdapters.setOnRefresh(this.refreshLayout, refreshListener);
    }
    // Runs for loading, activity or full-rebind bits. A null loading value was unboxed to false,
    // so the spinner stops.
    if ((dirtyFlags & 0x19L) != 0) {
        BindingAdapters.setRefreshing(this.refreshLayout, activityLoadingStateGetValue);
    }
  }
}

/*
 * Binds the filter screen to a FilterViewModel and a FilterActivity. Five LiveData sources each
 * get a local field id from 0 to 4 and a dirty bit: type selection, countries, loading, user info
 * and genres. onFieldChange sends a change to the handler that ORs in that bit, and setVariable
 * sets bits for the view model and the activity. executeBindings takes and clears the bits under a
 * lock, recomputes only the values whose masks match, re-registers observers, and then pushes
 * results into adapters, visibility, text and click listeners. Clicks travel by ClickCallback id
 * through onItemClick to the activity read at click time.
 */
package com.app.databinding2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonor.base.BaseBindingActivity;
import com.norvonor.util.BindingAdapters;
import com.app.R;
import com.home.adapter.FilterTabAdapter;
import com.home.adapter.MovieListAdapter;
import com.app.dialog.FilterDialog;
import com.b.generated.callback.ClickCallback;
import com.app.ui.search.SearchActivity;
import com.app.ui.search.SearchExtrasBuilder;
import com.app.ui.video.FilterActivity;
import com.movie.viewmodel2.FilterViewModel;
import com.common.ad.adview.BannerAdView;
import com.common.bean.UserBean;
import com.common.GlobalViewModel;
import com.common.view.NoDataView;
import com.google.android.material.appbar.AppBarLayout;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class FilterActivityBindingImpl extends FilterActivityBinding implements ClickCallback.ClickHandler {
   @NonNull
   public final BannerAdView adBanner;
   @NonNull
   public final ImageView imageBack;
   @NonNull
   public final ImageView imageFirst;
   @NonNull
   public final ImageView mboundView9;
   @Nullable
   public final ClickCallback mCallback4;
   @Nullable
   public final ClickCallback mCallback5;
   @Nullable
   public final ClickCallback mCallback6;
   /**
    * Bits: 0x1 type selection, 0x2 countries, 0x4 loading, 0x8 user info, 0x10 genres, 0x20
    * viewModel, 0x40 filterActivity, 0x80 full rebind. No mask in executeBindings includes 0x40,
    * so setting the activity alone rebinds nothing; the click handlers read it when clicked.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final NoDataView mboundView10;
   @NonNull
   public final Layer tagLayer;
   @Nullable
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      // Views without expressions fill slots 13 to 16. The app bar is slot 13 and the refresh
      // layout is slot 16.
      sViewIds.put(R.id.appBarLayout, 13);
      sViewIds.put(R.id.clTitle, 14);
      sViewIds.put(R.id.imgArrow, 15);
      sViewIds.put(R.id.refreshLayout, 16);
   }

   public FilterActivityBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
      // 17 slots: slot 0 is the root, slots 1 to 12 are tagged views, and slots 13 to 16 come from
      // sViewIds.
      this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewIds));
   }

   private FilterActivityBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
      // Slot order: 13 app bar, 16 refresh, 2 filters list, 3 grid, 11 main list, 1 sort list, 4
      // tags list, 8 title.
      super(component, view, (AppBarLayout) bindings[13], (SwipeRefreshLayout) bindings[16],
            (RecyclerView) bindings[2], (RecyclerView) bindings[3], (RecyclerView) bindings[11],
            (RecyclerView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[8]);
      ((CoordinatorLayout) bindings[0]).setTag(null);
      this.mboundView10 = (NoDataView) bindings[10];
      this.mboundView10.setTag(null);
      this.adBanner = (BannerAdView) bindings[12];
      this.adBanner.setTag(null);
      this.imageBack = (ImageView) bindings[5];
      this.imageBack.setTag(null);
      this.imageFirst = (ImageView) bindings[6];
      this.imageFirst.setTag(null);
      this.tagLayer = (Layer) bindings[7];
      this.tagLayer.setTag(null);
      this.mboundView9 = (ImageView) bindings[9];
      this.mboundView9.setTag(null);
      this.recyclerViewFilters.setTag(null);
      this.recyclerViewGrid.setTag(null);
      this.recyclerViewMain.setTag(null);
      this.recyclerViewSort.setTag(null);
      this.recyclerViewTags.setTag(null);
      this.titleText.setTag(null);
      this.setRootTag(view);
      // Id 1 goes to imageBack (finish), id 2 to tagLayer (filter dialog) and id 3 to mboundView9
      // (search), as wired in executeBindings.
      this.mCallback5 = new ClickCallback(this, 1);
      this.mCallback6 = new ClickCallback(this, 2);
      this.mCallback4 = new ClickCallback(this, 3);
      this.invalidateAll();
   }

   /**
    * Only fieldId 0, a change of the whole LiveData value, sets the bit. Any other fieldId returns
    * false, so no rebind is requested. The four handlers below follow the same rule with their own
    * bits.
    */
   private boolean onChangeViewModelTypeSelection(LiveData data, int fieldId) {
      boolean changed = false;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeViewModelCountries(MediatorLiveData data, int fieldId) {
      boolean changed = false;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeViewModelIsLoading(MutableLiveData data, int fieldId) {
      boolean changed = false;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeViewModelUserInfo(MutableLiveData data, int fieldId) {
      boolean changed = false;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            changed = true;
         }
      }
      return changed;
   }

   private boolean onChangeViewModelGenres(MediatorLiveData data, int fieldId) {
      boolean changed = false;
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final void onItemClick(int sourceId) {
      // Id 1 finishes the activity, id 2 shows a FilterDialog, and id 3 starts SearchActivity. A
      // null activity makes any click do nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               FilterActivity activity = this.filterActivity;
               if (activity != null) {
                  Objects.requireNonNull(activity);
                  // The extras builder, created with two null arguments, fills a new Bundle, and
                  // the Bundle is attached to the intent before the start.
                  SearchExtrasBuilder extras = new SearchExtrasBuilder(null, null);
                  Intent intent = new Intent(activity, SearchActivity.class);
                  Bundle bundle = new Bundle();
                  extras.invoke(bundle);
                  intent.putExtras(bundle);
                  // Starting goes through the wrapper below, which returns silently on a null
                  // intent.
                  safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(activity, intent, null);
               }
            }
         } else {
            BaseBindingActivity activity = this.filterActivity;
            if (activity != null) {
               Objects.requireNonNull(activity);
               // The activity's view model is cast to FilterViewModel three times, so a view model
               // of any other type throws ClassCastException here.
               new FilterDialog(((FilterViewModel) activity.getViewModel()).getTypeOptions(),
                     ((FilterViewModel) activity.getViewModel()).getSortPosition(),
                     ((FilterViewModel) activity.getViewModel()).getLoading()).showInActivity(activity);
            }
         }
      } else {
         Activity activity = this.filterActivity;
         if (activity != null) {
            activity.finish();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      FilterViewModel viewModel = this.viewModel;
      FilterTabAdapter sortAdapter;
      List<Pair<String, String>> sortOptions;
      FilterTabAdapter yearAdapter;
      ArrayList yearOptions;
      MovieListAdapter movieAdapter;
      FilterTabAdapter countryAdapter;
      List countries;
      boolean loading;
      boolean notLoading;
      String typeTitle;
      List genres;
      FilterTabAdapter genreAdapter;
      // 0xb7 covers every bit that affects a value taken from the view model (0x80, 0x20, 0x10,
      // 0x4, 0x2, 0x1). If none is set, every local falls back to null or false, and the same
      // masks below skip the blocks that would use them.
      if ((0xb7L & dirtyFlags) != 0L) {
         // The sort, year and paging adapters and options are not LiveData. They are reread only
         // for a new view model or a full rebind.
         if ((dirtyFlags & 0xa0L) != 0L && viewModel != null) {
            sortAdapter = viewModel.getSortAdapter();
            sortOptions = viewModel.getSortOptions();
            yearAdapter = viewModel.getYearAdapter();
            yearOptions = viewModel.getYearOptions();
            movieAdapter = viewModel.getPagingAdapter();
         } else {
            sortAdapter = null;
            sortOptions = null;
            movieAdapter = null;
            yearOptions = null;
            yearAdapter = null;
         }
         if ((dirtyFlags & 0xa2L) != 0L) {
            LiveData countriesData;
            if (viewModel != null) {
               countryAdapter = viewModel.getCountryAdapter();
               countriesData = viewModel.getCountries();
            } else {
               countryAdapter = null;
               countriesData = null;
            }
            // Registering under local id 1 sends later countries changes to onFieldChange case 1.
            // Passing null drops the previous observer.
            this.updateLiveDataRegistration(1, countriesData);
            if (countriesData != null) {
               countries = (List) countriesData.getValue();
            } else {
               countries = null;
            }
         } else {
            countryAdapter = null;
            countries = null;
         }
         if ((dirtyFlags & 0xa1L) != 0L) {
            LiveData<Pair<String, String>> typeSelection;
            if (viewModel != null) {
               typeSelection = viewModel.getTypeSelection();
            } else {
               typeSelection = null;
            }
            // The title is the first element of the selected Pair. A null view model, LiveData or
            // value leaves the title text null.
            this.updateLiveDataRegistration(0, typeSelection);
            Pair<String, String> selected;
            if (typeSelection != null) {
               selected = typeSelection.getValue();
            } else {
               selected = null;
            }
            if (selected != null) {
               typeTitle = selected.getFirst();
            } else {
               typeTitle = null;
            }
         } else {
            typeTitle = null;
         }
         if ((dirtyFlags & 0xb0L) != 0L) {
            LiveData genresData;
            if (viewModel != null) {
               genreAdapter = viewModel.getGenreAdapter();
               genresData = viewModel.getGenres();
            } else {
               genresData = null;
               genreAdapter = null;
            }
            // Genres register under local id 4, so their changes set bit 0x10 and rerun only this
            // block and the grid binding.
            this.updateLiveDataRegistration(4, genresData);
            if (genresData != null) {
               genres = (List) genresData.getValue();
            } else {
               genres = null;
            }
         } else {
            genres = null;
            genreAdapter = null;
         }
         if ((dirtyFlags & 0xa4L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
               loadingData = viewModel.getLoading();
            } else {
               loadingData = null;
            }
            this.updateLiveDataRegistration(2, loadingData);
            // safeUnbox turns null into false, so an unset loading value counts as not loading.
            // For example, a value of true gives loading true and notLoading false: imageFirst
            // shows while the back and search icons hide.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            notLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!loading));
         } else {
            loading = false;
            notLoading = false;
         }
      } else {
         loading = false;
         genres = null;
         notLoading = false;
         sortAdapter = null;
         sortOptions = null;
         movieAdapter = null;
         countryAdapter = null;
         yearOptions = null;
         yearAdapter = null;
         genreAdapter = null;
         countries = null;
         typeTitle = null;
      }
      // User info comes from a shared global instance, not the view model, so its mask 0x88 leaves
      // out 0x20.
      long userFlags = dirtyFlags & 0x88L;
      boolean showBanner;
      if (userFlags != 0L) {
         // the banner is shown only to users without VIP
         LiveData userInfo = GlobalViewModel.sharedInstance.userInfo;
         this.updateLiveDataRegistration(3, userInfo);
         UserBean user;
         if (userInfo != null) {
            user = (UserBean) userInfo.getValue();
         } else {
            user = null;
         }
         // A null user counts as not VIP, so showBanner is true. A VIP user gives false.
         showBanner = !(user != null ? user.isVip() : false);
      } else {
         showBanner = false;
      }
      if ((dirtyFlags & 0xa0L) != 0L) {
         // For example, setting a view model (0x20) binds the paging adapter to both the
         // empty-state view and the main list, and the sort and year adapters with their option
         // lists.
         this.mboundView10.setPagingAdapter(movieAdapter);
         BindingAdapters.bindAdapter(this.recyclerViewMain, movieAdapter, null);
         BindingAdapters.bindAdapter(this.recyclerViewSort, sortAdapter, sortOptions);
         BindingAdapters.bindAdapter(this.recyclerViewTags, yearAdapter, yearOptions);
      }
      if (userFlags != 0L) {
         BindingAdapters.setVisible(this.adBanner, showBanner);
      }
      // Insets padding and click listeners are applied only on a full rebind, which the
      // constructor triggers once.
      if ((0x80L & dirtyFlags) != 0L) {
         BindingAdapters.setInsetsPadding(this.adBanner, false, true, false);
         BindingAdapters.setOnClick(this.imageBack, 0, this.mCallback5);
         BindingAdapters.setOnClick(this.tagLayer, 1, this.mCallback6);
         BindingAdapters.setOnClick(this.mboundView9, 0, this.mCallback4);
         BindingAdapters.setInsetsPadding(this.recyclerViewMain, false, true, false);
      }
      if ((0xa4L & dirtyFlags) != 0L) {
         BindingAdapters.setVisible(this.imageBack, notLoading);
         BindingAdapters.setVisible(this.imageFirst, loading);
         BindingAdapters.setVisible(this.mboundView9, notLoading);
      }
      if ((0xa2L & dirtyFlags) != 0L) {
         BindingAdapters.bindAdapter(this.recyclerViewFilters, countryAdapter, countries);
      }
      if ((0xb0L & dirtyFlags) != 0L) {
         BindingAdapters.bindAdapter(this.recyclerViewGrid, genreAdapter, genres);
      }
      if ((dirtyFlags & 0xa1L) != 0L) {
         TextViewBindingAdapter.setText(this.titleText, typeTitle);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // 128 is 0x80, which every mask includes, so the first pass binds everything.
         this.mDirtyFlags = 128L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // These cases match the ids passed to updateLiveDataRegistration in executeBindings.
      switch (localFieldId) {
      case 0:
         return this.onChangeViewModelTypeSelection((LiveData) object, fieldId);
      case 1:
         return this.onChangeViewModelCountries((MediatorLiveData) object, fieldId);
      case 2:
         return this.onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
      case 3:
         return this.onChangeViewModelUserInfo((MutableLiveData) object, fieldId);
      case 4:
         return this.onChangeViewModelGenres((MediatorLiveData) object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // 40 is the view model id and 16 is the activity id. Any other id returns false.
      if (40 == variableId) {
         this.viewModel = (FilterViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 0x20L;
         }
         notifyPropertyChanged(40);
         super.requestRebind();
      } else {
         if (16 != variableId) {
            return false;
         }
         this.filterActivity = (FilterActivity) variable;
         synchronized (this) {
            this.mDirtyFlags |= 0x40L;
         }
         notifyPropertyChanged(16);
         super.requestRebind();
      }
      return true;
   }

   /**
    * Logs a fixed message through Logger.d, returns without starting anything when intent is null,
    * and otherwise hands context, intent and options to ContextCompat.startActivity.
    */
   public static void safedk_ContextCompat_startActivity_f482d8446b01c5580049a261a99b538c(Context context, Intent intent, Bundle options) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V");
      if (intent == null) {
         return;
      }
      ContextCompat.startActivity(context, intent, options);
   }
}

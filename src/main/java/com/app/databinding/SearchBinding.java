/*
 * Binds the search screen. The query LiveData is bound two ways to the search field, the
 * search-error flag drives a no-data view, and the view model's paging adapter fills the list. The
 * global VIP status sets the ad banner's visibility. The viewModel and activity variables arrive
 * through setVariable and LiveData changes through onFieldChange; both only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits to update
 * only the affected views. User actions return through numbered click and refresh callbacks and
 * through textChangeListener, which writes typed text into the query.
 */
package com.app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.ads.adapter.MovieAdapter;
import com.app.generated.callback.OnClickListener;
import com.app.generated.callback.OnRefreshListener;
import com.app.ui.ASearchActivity;
import com.movie.viewmodel.SearchViewModel;
import com.norvonor.base.BaseBindingActivity;
import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;
import com.common.GlobalViewModel;
import com.common.view.NoDataView;
import com.google.android.gms.ads.AdView;

public final class SearchBinding extends SearchBaseBinding implements OnClickListener.Listener, OnRefreshListener.Listener {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only the title container has an id without a binding expression. It takes slot 8 of the
    // nine-slot array and is not kept as a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTitle, 8);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final NoDataView noDataView;
  /**
   * Callback ids route the shared click handler: 1 is clear and 2 is back. The refresh listener
   * uses id 3 and never reaches the click switch.
   */
  @Nullable
  public final OnClickListener clearClickListener;
  @Nullable
  public final OnRefreshListener refreshListener;
  @Nullable
  public final OnClickListener backClickListener;

  /**
   * Refresh goes to the viewModel variable, not the activity; before setVariable supplies one, a
   * pull does nothing.
   */
  public final void _internalCallbackOnRefresh() {
    // localize variables for thread safety
    SearchViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModel.searchMovies();
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    switch (sourceId) {
      // The query is cleared through activity.getViewModel() rather than mViewModel. The empty
      // string then arrives as a query change (bit 0x1), so the next pass empties the field and
      // hides the clear icon.
      case 1: {
        // clear button: empties the query
        BaseBindingActivity activity = mActivity;
        if (activity != null) {
            ((SearchViewModel) activity.getViewModel()).getQuery().setValue("");
        }
        break;
      }
      case 2: {
        // back button
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
        }
        break;
      }
    }
  }
  // dirty flags: 0x1 query, 0x2 vip status, 0x4 search error, 0x8 view model, 0x10 activity,
  // 0x20 full rebind, 0x40 query is null, 0x80 query is not null
  public long mDirtyFlags = -1L;

  public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots used are 0 root layout, 1 search field, 2 clear icon, 3 empty text, 4 no-data
    // view, 5 refresh layout, 6 recycler view, 7 ad banner.
    super(bindingComponent, root, (AdView) bindings[7]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
        , (TextView) bindings[3]
        );
    this.adView.setTag(null);
    this.searchEdit.setTag(null);
    this.clearImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noDataView = (NoDataView) bindings[4];
    this.noDataView.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    clearClickListener = new OnClickListener(this, 1);
    refreshListener = new OnRefreshListener(this, 3);
    backClickListener = new OnClickListener(this, 2);
    // Field initialisers, including textChangeListener, have already run. mDirtyFlags holds -1
    // until this call replaces it with the full-rebind bit 0x20.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Pending bits are overwritten by 0x20, and every mask in executeBindings includes 0x20,
        // so no view is skipped.
        mDirtyFlags = 0x20L;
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
    // Id 40 is the view model (bit 0x8) and id 16 is the activity (bit 0x10); unknown ids return
    // false. Only the click callbacks read the activity, so bit 0x10 matches no mask in
    // executeBindings and that rebind changes no view.
    if (40 == variableId) {
      this.mViewModel = (SearchViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(40);
      super.requestRebind();
    }
    else if (16 == variableId) {
      this.mActivity = (ASearchActivity) variable;
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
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
    // Slots match the updateLiveDataRegistration calls: 0 query, 1 VIP, 2 search error. Returning
    // true makes the framework request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelQuery((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeVipStatus((MutableLiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelSearchError((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelQuery(MutableLiveData<String> ViewModelQuery, int fieldId) {
    // Only fieldId 0, the LiveData value change, sets the bit.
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
  private boolean onChangeViewModelSearchError(MutableLiveData<Boolean> ViewModelSearchError, int fieldId) {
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
    // The flags are copied and zeroed under the lock, so bits set during the pass start another
    // one. Bits 0x40 and 0x80 are added later only to this local copy, never to mDirtyFlags.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelQueryGetValue = null;
    SearchViewModel viewModel = mViewModel;
    boolean viewModelSearchErrorGetValue = false;
    MovieAdapter viewModelPagingAdapter = null;
    boolean viewModelQueryGetValueJavaLangStringNull = false;
    LiveData<String> viewModelQuery = null;
    LiveData<Boolean> viewModelSearchError = null;
    boolean getValueVip = false;
    LiveData<Boolean> vipStatus = null;
    boolean adViewVisible = false;
    boolean clearImageVisible = true;
    View.OnTouchListener rootLayoutandroidOnTouchAttrHideKeyboardTouchListener = null;

    // 0x2d gathers the query (0x1), error (0x4), view model (0x8) and full (0x20) bits, which are
    // all inputs read from the view model.
    if ((dirtyFlags & 0x2dL) != 0) {

        if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.query
                    viewModelQuery = viewModel.getQuery();
                }
                // Points slot 0 at the current view model's query, or at null when no view model
                // is set.
                updateLiveDataRegistration(0, viewModelQuery);

                if (viewModelQuery != null) {
                    // read viewModel.query.getValue()
                    viewModelQueryGetValue = viewModelQuery.getValue();
                }

                // read viewModel.query.getValue() != null
                viewModelQueryGetValueJavaLangStringNull = (viewModelQueryGetValue) != (null);
                // Records whether the query is null as bit 0x80 (non-null) or 0x40 (null) in the
                // local flags, for the clear-icon test below.
                if((dirtyFlags & 0x29L) != 0) {
                    if(viewModelQueryGetValueJavaLangStringNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchError
                    viewModelSearchError = viewModel.getSearchError();
                }
                // A null error value unboxes to false.
                updateLiveDataRegistration(2, viewModelSearchError);

                // read viewModel.searchError.getValue()
                viewModelSearchErrorGetValue = ViewDataBinding.safeUnbox(viewModelSearchError != null
                        ? viewModelSearchError.getValue() : null);
        }
        // The adapter is re-read only when the view model changes or on a full rebind, not on
        // query or error changes.
        if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pagingAdapter
                    viewModelPagingAdapter = viewModel.getPagingAdapter();
                }
        }
    }
    if ((dirtyFlags & 0x20L) != 0) {
            // The keyboard-hiding touch listener is a static, so it is read only on a full rebind.
            rootLayoutandroidOnTouchAttrHideKeyboardTouchListener = KeyboardHelper.hideKeyboardTouchListener;
    }
    if ((dirtyFlags & 0x22L) != 0) {

            // read GlobalViewModel.sharedInstance.vipStatus
            vipStatus = GlobalViewModel.sharedInstance.vipStatus;
            // VIP status comes from the global shared instance and depends on neither variable.
            // Slot 1 is re-registered on each VIP or full pass.
            updateLiveDataRegistration(1, vipStatus);

            // the banner is shown only to non-vip users
            getValueVip = !ViewDataBinding.safeUnbox(vipStatus != null ? vipStatus.getValue() : null);

            // A null or false VIP value gives true here, so the banner is shown.
            adViewVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(getValueVip));
    }
    // the clear button is shown only for a non-empty query
    if ((dirtyFlags & 0x80L) == 0
            || (viewModelQueryGetValue != null ? viewModelQueryGetValue.length() : 0) <= 0) {
        // The icon starts visible. It stays visible only if the query is non-null (0x80) and
        // longer than 0: "ab" keeps it, "" or null hides it.
        clearImageVisible = false;
    }
    if ((dirtyFlags & 0x29L) == 0 || !viewModelQueryGetValueJavaLangStringNull) {
        clearImageVisible = false;
    }
    if ((dirtyFlags & 0x22L) != 0) {
        BindingAdapters.setVisible(this.adView, adViewVisible);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // The adapter returns early when the text already matches. Writing back the value
        // textChangeListener just stored therefore does not set the field again, and the two-way
        // loop stops.
        TextViewBindingAdapter.setText(this.searchEdit, viewModelQueryGetValue);
        BindingAdapters.setVisible(this.clearImage, clearImageVisible);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // The watcher calls textChangeListener on edits; it is attached once, on the full rebind.
        TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        BindingAdapters.setOnClick(this.clearImage, 0, clearClickListener);
        // The root layout and the list share the keyboard-hiding listener. The back callback (id
        // 2) is attached to emptyText.
        this.rootLayout.setOnTouchListener(rootLayoutandroidOnTouchAttrHideKeyboardTouchListener);
        this.recyclerView.setOnTouchListener(rootLayoutandroidOnTouchAttrHideKeyboardTouchListener);
        BindingAdapters.setOnRefresh(this.refreshLayout, refreshListener);
        BindingAdapters.setOnClick(this.emptyText, 0, backClickListener);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        // The no-data view receives the search-error value, where null counts as false.
        this.noDataView.setNoData(viewModelSearchErrorGetValue);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // The paging adapter is set with null as the third argument.
        BindingAdapters.setAdapter(this.recyclerView, viewModelPagingAdapter, null);
    }
  }
  /**
   * Typing copies the field's text into viewModel.query. That setValue reports a change on slot 0,
   * so executeBindings runs again: it updates the clear icon, and setText finds the text
   * unchanged. With no view model or no query LiveData, the edit is not stored.
   */
  public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.query.getValue()
            //         is viewModel.query.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchEdit);
            SearchViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            MutableLiveData<String> viewModelQuery = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelQuery = viewModel.getQuery();
                if (viewModelQuery != null) {
                    viewModelQuery.setValue(callbackArg_0);
                }
            }
        }
    };
}

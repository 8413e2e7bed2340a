/*
 * Binds the movie list screen to a MovieListViewModel, a MovieListActivity and a
 * MovieSelectAdapter. The view model's keyword, search results, delete count and loading LiveData
 * fill the title text, the recycler view, the no-data view and the button states, and five click
 * callbacks act on the activity or the view model. Each source owns one bit of mDirtyFlags;
 * setVariable and onFieldChange set bits, and executeBindings snapshots them, re-reads only the
 * affected LiveData and updates only matching views. Bits 0x100 to 0x2000 are derived inside a
 * pass from the search-result and loading values and choose which derived state to compute.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.R;
import com.home.adapter.MovieSelectAdapter;
import com.app.ui.video.MovieListActivity;
import com.movie.viewmodel2.MovieListViewModel;
import com.norvonor.util.BindingAdapters;
import com.common.bean.MovieBean;
import com.common.database.AppDatabase;
import com.common.view.NoDataView;

import java.util.ArrayList;
import java.util.List;

public final class MovieListBindingImpl extends ActivityMovieListBinding implements com.b.generated.callback.ClickCallback.ClickHandler {

    /**
     * Slots 10 and 11 come from these ids; slot 11 goes to the superclass and slot 10 is not kept.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 10);
        sViewsWithIds.put(R.id.view2, 11);
    }

    @NonNull
    public final NoDataView noDataView;
    @NonNull
    public final android.widget.TextView mismatchButton;
    @NonNull
    public final android.widget.TextView nomatchButton;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback1;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback5;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback3;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback2;
    @Nullable
    public final com.b.generated.callback.ClickCallback callback4;

    public MovieListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MovieListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[11]
        );
        // Clears the lookup tags on the bound views, including the root held only in slot 0, which
        // is not stored in a field.
        this.contentLayout.setTag(null);
        this.backButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.noDataView = (NoDataView) bindings[5];
        this.noDataView.setTag(null);
        this.mismatchButton = (android.widget.TextView) bindings[8];
        this.mismatchButton.setTag(null);
        this.nomatchButton = (android.widget.TextView) bindings[9];
        this.nomatchButton.setTag(null);
        this.recyclerView.setTag(null);
        this.selectNone.setTag(null);
        this.selectedButton.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Callback numbers 1 to 5 match the cases in onItemClick; the views they go to are set in
        // executeBindings under bit 0x80.
        callback1 = new com.b.generated.callback.ClickCallback(this, 1);
        callback5 = new com.b.generated.callback.ClickCallback(this, 5);
        callback3 = new com.b.generated.callback.ClickCallback(this, 3);
        callback2 = new com.b.generated.callback.ClickCallback(this, 2);
        callback4 = new com.b.generated.callback.ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-invalidate bit; every view mask in executeBindings includes it, so
            // one pass refreshes everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each variable sets its own bit: view model 0x10, activity 0x20, adapter 0x40; an unknown
        // id returns false.
        if (40 == variableId) {
            this.mViewModel = (MovieListViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        } else if (16 == variableId) {
            // The activity bit appears in no mask of executeBindings, so setting it runs a pass
            // that updates nothing; clicks read mActivity directly.
            this.mActivity = (MovieListActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        } else if (2 == variableId) {
            this.mAdapter = (MovieSelectAdapter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 keyword, 1 search
        // results, 2 delete count, 3 loading; each maps to bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSearchResults((androidx.lifecycle.MutableLiveData<java.util.List<com.common.bean.MovieBean>>) object, fieldId);
            case 2:
                return onChangeViewModelDeleteCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // fieldId 0 means the whole value changed; returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchResults(androidx.lifecycle.MutableLiveData<java.util.List<com.common.bean.MovieBean>> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeleteCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelDeleteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The variables are read once into locals, so the whole pass works on one view model and
        // one adapter.
        MovieListViewModel viewModel = mViewModel;
        MovieSelectAdapter adapter = mAdapter;
        java.lang.Boolean viewModelLoadingValue = null;
        MutableLiveData<List<MovieBean>> viewModelSearchResults = null;
        java.lang.String viewModelKeywordValue;
        java.lang.String viewModelDeleteCountValue;
        List<MovieBean> viewModelSearchResultsValue;
        boolean viewModelSearchResultsNull;
        boolean loadingUnboxed;
        boolean notLoading;

        // 0xdf is every stored bit except the activity bit; if none is set, no LiveData is read.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Keyword mask 0x91: invalidate, view model or keyword.
            if ((dirtyFlags & 0x91L) != 0) {
                MutableLiveData<String> viewModelKeyword = null;
                if (viewModel != null) {
                    viewModelKeyword = viewModel.getKeyword();
                }
                // Registers this binding on the keyword LiveData in slot 0, replacing any earlier
                // one; a null view model passes null and drops the registration.
                updateLiveDataRegistration(0, viewModelKeyword);
                if (viewModelKeyword != null) {
                    viewModelKeywordValue = viewModelKeyword.getValue();
                } else {
                    viewModelKeywordValue = null;
                }
            } else {
                viewModelKeywordValue = null;
            }
            // 0xd2 also includes the adapter bit, because bindAdapter needs the list whenever the
            // adapter changes.
            if ((dirtyFlags & 0xd2L) != 0) {
                if (viewModel != null) {
                    viewModelSearchResults = viewModel.getSearchResults();
                }
                updateLiveDataRegistration(1, viewModelSearchResults);
                if (viewModelSearchResults != null) {
                    viewModelSearchResultsValue = viewModelSearchResults.getValue();
                } else {
                    viewModelSearchResultsValue = null;
                }
                // Records the null check as bit 0x200 (null) or 0x100 (present) in the local copy
                // only; the size and no-data steps below test these bits.
                if ((dirtyFlags & 0x92L) != 0) {
                    viewModelSearchResultsNull = (viewModelSearchResultsValue) == (null);
                    if((dirtyFlags & 0x92L) != 0) {
                        if(viewModelSearchResultsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    viewModelSearchResultsNull = false;
                }
            } else {
                viewModelSearchResultsValue = null;
                viewModelSearchResultsNull = false;
            }
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<String> viewModelDeleteCount = null;
                if (viewModel != null) {
                    viewModelDeleteCount = viewModel.getDeleteCount();
                }
                updateLiveDataRegistration(2, viewModelDeleteCount);
                if (viewModelDeleteCount != null) {
                    viewModelDeleteCountValue = viewModelDeleteCount.getValue();
                } else {
                    viewModelDeleteCountValue = null;
                }
            } else {
                viewModelDeleteCountValue = null;
            }
            // 0x9a includes the search-results bit because the selected button depends on both
            // loading and results.
            if ((dirtyFlags & 0x9aL) != 0) {
                MutableLiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
                // safeUnbox turns a null loading value into false, so a missing LiveData counts as
                // not loading.
                loadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                notLoading = !loadingUnboxed;
                if((dirtyFlags & 0x9aL) != 0) {
                    // Bit 0x2000 (not loading) or 0x1000 (loading) feeds the hasResults test
                    // below.
                    if(notLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                loadingUnboxed = false;
                notLoading = false;
            }
        } else {
            viewModelKeywordValue = null;
            viewModelDeleteCountValue = null;
            viewModelSearchResultsValue = null;
            viewModelSearchResultsNull = false;
            loadingUnboxed = false;
            notLoading = false;
        }

        int viewModelSearchResultsSize;
        boolean noData;
        boolean hasResults;
        // Runs when the list is present (0x100) or loading is false (0x2000); the LiveData is read
        // again because the results read above may have been skipped when only loading changed.
        if ((dirtyFlags & 0x2100L) != 0) {
            if (viewModel != null) {
                viewModelSearchResults = viewModel.getSearchResults();
            }
            // Re-registering slot 1 with the same LiveData keeps the existing observer.
            updateLiveDataRegistration(1, viewModelSearchResults);
            if (viewModelSearchResults != null) {
                viewModelSearchResultsValue = viewModelSearchResults.getValue();
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelSearchResultsValue != null) {
                    viewModelSearchResultsSize = viewModelSearchResultsValue.size();
                } else {
                    viewModelSearchResultsSize = 0;
                }
                // Example: a list of three gives size 3 and noData false; an empty list gives size
                // 0 and noData true.
                noData = viewModelSearchResultsSize == 0;
            } else {
                viewModelSearchResultsSize = 0;
                noData = false;
            }
            // hasResults is true only when loading is false and the list is non-null, even if the
            // list is empty.
            hasResults = (dirtyFlags & 0x2000L) != 0 && viewModelSearchResultsValue != null;
        } else {
            viewModelSearchResultsSize = 0;
            noData = false;
            hasResults = false;
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // A null list counts as no data too; when mask 0x92 is clear, noData is reset to
            // false.
            if (viewModelSearchResultsNull) {
                noData = true;
            }
        } else {
            noData = false;
        }
        // loadingDirty uses the same mask 0x9a as the loading read above, so notLoading is valid
        // whenever it is non-zero.
        long loadingDirty = dirtyFlags & 0x9aL;
        if (loadingDirty != 0) {
            // While loading, the selected button is forced off whatever the results are.
            if (!notLoading) {
                hasResults = false;
            }
            if (loadingDirty != 0) {
                // Bit 0x800 asks the next step to count the list; 0x400 leaves showSelected false.
                if (hasResults) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            hasResults = false;
        }
        boolean showSelected;
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewModel != null) {
                viewModelSearchResults = viewModel.getSearchResults();
            }
            updateLiveDataRegistration(1, viewModelSearchResults);
            if (viewModelSearchResults != null) {
                viewModelSearchResultsValue = viewModelSearchResults.getValue();
            }
            // The list was non-null when hasResults was set, so its size decides: two results
            // while not loading give true, zero give false.
            showSelected = (viewModelSearchResultsValue != null ? viewModelSearchResultsValue.size() : viewModelSearchResultsSize) > 0;
        } else {
            showSelected = false;
        }
        long selectedDirty = 0x9aL & dirtyFlags;
        // Also forces false when neither loading nor results changed, though then the button is
        // not updated anyway.
        if (selectedDirty == 0 || !hasResults) {
            showSelected = false;
        }

        if ((dirtyFlags & 0x98L) != 0) {
            // These two views get the raw loading value, while the selected button below gets
            // showSelected, which needs loading to be false.
            BindingAdapters.viewEnable(this.contentLayout, loadingUnboxed);
            BindingAdapters.viewEnable(this.selectNone, loadingUnboxed);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Ripples and click listeners are attached only on a full invalidate, since none
                // of them depends on a variable.
                BindingAdapters.ripple(this.contentLayout, true, false, true);
                BindingAdapters.onClick(this.backButton, 0, this.callback1);
                BindingAdapters.onClick(this.mismatchButton, 0, this.callback4);
                BindingAdapters.onClick(this.nomatchButton, 0, this.callback5);
                BindingAdapters.ripple(this.recyclerView, true, false, false);
                BindingAdapters.onClick(this.selectNone, 0, this.callback3);
                BindingAdapters.onClick(this.selectedButton, 0, this.callback2);
        }
        if ((dirtyFlags & 0x92L) != 0) {
                // Skipped unless the results or the view model changed, so the default false never
                // reaches the view.
                this.noDataView.setNoData(noData);
        }
        // The delete count string goes straight to the nomatch button's text; a null value passes
        // null to setText.
        if ((dirtyFlags & 0x94L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomatchButton, viewModelDeleteCountValue);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // Passes the current adapter and list together, so a new adapter or a new list both
            // refresh the recycler view.
            BindingAdapters.bindAdapter(this.recyclerView, adapter, viewModelSearchResultsValue);
        }
        if (selectedDirty != 0) {
            BindingAdapters.viewEnable(this.selectedButton, showSelected);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelKeywordValue);
        }
    }

    /**
     * Clicks read mActivity and mViewModel at click time; a null target makes the click do
     * nothing.
     */
    @Override
    public final void onItemClick(int sourceId) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // viewModel
        MovieListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // activity
        MovieListActivity activity = mActivity;
        java.lang.Boolean viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanTrue = null;
        // viewModel.loading
        MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanFalse = null;

        switch(sourceId) {
            // Case 5, the nomatch button, deletes the movie list from the store and then replaces
            // it with an empty list; a null list skips both steps.
            case 5: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Uses the activity's own view model through getViewModel, not the mViewModel
                    // variable.
                    List<MovieBean> selectedMovies = ((MovieListViewModel) activity.getViewModel()).getMovieList().getValue();
                    if (selectedMovies != null) {
                        // the list type decides which stored list the selection is removed from
                        if (activity.getListType() == 1) {
                            AppDatabase.instance.movieDao().deleteHistory(selectedMovies);
                        } else {
                            AppDatabase.instance.movieDao().deleteFavorites(selectedMovies);
                        }
                        ((MovieListViewModel) activity.getViewModel()).getMovieList().setValue(new ArrayList<>());
                    }
                }
                break;
            }
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.finish();
                }
                break;
            }
            // Cases 3 (select-none) and 2 (selected button) write false and true into the loading
            // LiveData; its observer then sets bit 0x8, and the next pass updates the enabled
            // states.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelLoading = viewModel.getLoading();
                    viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanFalse = false;
                    viewModelLoading.setValue(viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanFalse);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelLoading = viewModel.getLoading();
                    // Example: clicking the selected button sets loading true, so the next pass
                    // hands true to the content layout and select-none views and forces
                    // showSelected false.
                    viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanTrue = true;
                    viewModelLoading.setValue(viewModelLoadingAndroidxLifecycleMutableLiveDataBooleanTrue);
                }
                break;
            }
            case 4: {
                // Case 4, the mismatch button, raises the activity adapter's checkedCount, redraws
                // the list, and copies the current search results into the movie list as a new
                // mutable list.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    MovieSelectAdapter activityAdapter = activity.adapter;
                    activityAdapter.checkedCount++;
                    activityAdapter.notifyDataSetChanged();
                    // A null search-result list leaves the movie list unchanged.
                    List<MovieBean> searchResults = ((MovieListViewModel) activity.getViewModel()).getSearchResults().getValue();
                    if (searchResults != null) {
                        ((MovieListViewModel) activity.getViewModel()).getMovieList().setValue(kotlin.collections.CollectionsKt.toMutableList(searchResults));
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts as all ones and is replaced by 0x80 when the constructor calls invalidateAll; the
     * derived bits 0x100 to 0x2000 are only ever set on the local copy in executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.searchResults
        flag 2 (0x4L): viewModel.deleteCount
        flag 3 (0x8L): viewModel.loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): activity
        flag 6 (0x40L): adapter
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.searchResults.getValue() != null
        flag 9 (0x200L): viewModel.searchResults.getValue() == null
        flag 10 (0x400L): selected button hidden
        flag 11 (0x800L): selected button may be shown
        flag 12 (0x1000L): viewModel.loading.getValue() is true
        flag 13 (0x2000L): viewModel.loading.getValue() is not true
    flag mapping end*/
}

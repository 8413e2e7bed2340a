/*
 * Binds the search result fragment's layout. A no-data view follows the presenter's empty-state
 * LiveData, and a banner ad gets its visibility from the shared user's VIP flag, inverted. Touch
 * listeners are attached to the root and list, and pull-to-refresh reruns the search. Setting the
 * presenter, or a change in an observed LiveData, sets a dirty bit. executeBindings then reads the
 * presenter and the global user state, re-registers both LiveData observers and updates only the
 * affected views. The bits are 0x1 for empty state changed, 0x2 for user info changed, 0x4 for
 * presenter set and 0x10 for full refresh.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvonor.util.BindingAdapters;
import com.norvonor.util.KeyboardHelper;
import com.b.generated.callback.RefreshCallback;
import com.app.ui.search.SearchResultFragment;
import com.movie.viewmodel2.SearchViewModel;
import com.common.GlobalViewModel;
import com.common.ad.adview.BannerAdView;
import com.common.bean.UserBean;
import com.common.view.NoDataView;

public final class SearchResultBindingImpl extends FragmentSearchResultBinding implements RefreshCallback.RefreshHandler {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NoDataView mboundView1;
    @NonNull
    public final BannerAdView mboundView4;
    /**
     * Refresh callback with id 1 whose handler is this binding. It is attached to the refresh
     * layout only in a full-refresh pass.
     */
    @Nullable
    public final RefreshCallback mCallbackRetry;

    public SearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Has no id map, so all five views come from the layout's binding tags, with slot 0 as the
        // root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (NoDataView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (BannerAdView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackRetry = new RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        // presenter
        if (16 == variableId) {
            // Sets only the 0x4 bit. The new presenter's empty-state LiveData is picked up when
            // executeBindings re-registers slot 0.
            this.presenter = (SearchResultFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        // view model, accepted but not bound
        else if (40 == variableId) {
            SearchViewModel viewModel = (SearchViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the presenter's
        // empty state and 1 is the shared user info. Returning true tells the base class a rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterEmptyState((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedInstanceUserInfo((MutableLiveData<UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterEmptyState(MutableLiveData<Boolean> PresenterEmptyState, int fieldId) {
        // A LiveData change arrives with field id 0, the whole-value change, and any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedInstanceUserInfo(MutableLiveData<UserBean> SharedInstanceUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<UserBean> sharedInstanceUserInfo = null;
        SearchResultFragment presenter = this.presenter;
        MutableLiveData<Boolean> presenterEmptyState = null;
        UserBean sharedInstanceUserInfoGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxPresenterEmptyStateGetValue = false;
        boolean sharedInstanceUserInfoIsVip = false;
        Boolean presenterEmptyStateGetValue = null;
        View.OnTouchListener keyboardHelperTouchListener = null;

        // Mask 0x15 covers an empty-state change, a new presenter and a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {


                if (presenter != null) {
                    // read presenter.emptyState
                    presenterEmptyState = presenter.getEmptyState();
                }
                // Re-registering slot 0 moves the observer to the current LiveData and drops the
                // previous one. With a null presenter the slot gets null and nothing is observed.
                updateLiveDataRegistration(0, presenterEmptyState);


                if (presenterEmptyState != null) {
                    // read presenter.emptyState.getValue()
                    presenterEmptyStateGetValue = presenterEmptyState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.emptyState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxPresenterEmptyStateGetValue = ViewDataBinding.safeUnbox(presenterEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {


                // read GlobalViewModel.sharedInstance.userInfo
                sharedInstanceUserInfo = GlobalViewModel.sharedInstance.userInfo;
                updateLiveDataRegistration(1, sharedInstanceUserInfo);


                if (sharedInstanceUserInfo != null) {
                    // read GlobalViewModel.sharedInstance.userInfo.getValue()
                    sharedInstanceUserInfoGetValue = sharedInstanceUserInfo.getValue();
                }
                if (sharedInstanceUserInfoGetValue != null) {
                    // read GlobalViewModel.sharedInstance.userInfo.getValue().isVip()
                    sharedInstanceUserInfoIsVip = sharedInstanceUserInfoGetValue.isVip();
                }


                // read !(GlobalViewModel.sharedInstance.userInfo.getValue().isVip())
                sharedInstanceUserInfoIsVip = !sharedInstanceUserInfoIsVip;
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read KeyboardHelper.hideKeyboardOnTouch
                keyboardHelperTouchListener = KeyboardHelper.hideKeyboardOnTouch;
        }
        // The listeners and refresh callback depend on no variable, so they are set only on a full
        // refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnTouchListener(keyboardHelperTouchListener);
            this.recyclerView.setOnTouchListener(keyboardHelperTouchListener);
            BindingAdapters.setOnRefresh(this.refreshLayout, mCallbackRetry);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView1.setNoData(androidxDatabindingViewDataBindingSafeUnboxPresenterEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setVisible(this.mboundView4, sharedInstanceUserInfoIsVip);
        }
    }
    // callback impls
    @Override
    public final void onRefresh2() {
        // presenter
        SearchResultFragment presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Reads presenter at refresh time, so a presenter set after binding is used without a
        // rebind. With no presenter the refresh does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.searchMovies();
        }
    }
}

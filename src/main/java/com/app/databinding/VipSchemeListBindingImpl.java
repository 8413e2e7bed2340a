/*
 * Binds the VIP scheme list screen to a view model, a fragment, an adapter and the global VIP
 * status. Each variable set through setVariable and each observed LiveData change sets its own bit
 * in mDirtyFlags, while invalidateAll sets bit 0x100, which every mask includes. executeBindings
 * takes and clears the bits, re-registers observers for the LiveData it reads, then updates ad
 * visibility, button visibility and label, refresh state and list data. It attaches the click and
 * refresh callbacks only on a full rebind. The callbacks read the current fragment or view model
 * when they fire, starting a payment or a reload.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.R;
import com.ads.adapter.VipSchemeAdapter;
import com.app.generated.callback.OnClickListener;
import com.app.generated.callback.OnRefreshListener;
import com.app.ui.VipFragment;
import com.app.ui.VipLoginCallback;
import com.movie.viewmodel.VipRefreshSchemesJob;
import com.movie.viewmodel.VipSchemesResultHandler;
import com.movie.viewmodel.VipViewModel;
import com.norvonor.net.RequestKtxKt;
import com.norvonor.util.BindingAdapters;
import com.common.bean.VipSchemeBean;
import com.common.GooglePayUtil;
import com.common.GlobalViewModel;
import com.google.android.gms.ads.AdView;

import java.util.List;

public final class VipSchemeListBindingImpl extends VipSchemeListBinding implements OnRefreshListener.Listener, OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so they fill slots 5 to 10 after the five
        // tagged views. Slot 6, v_remove, is passed to the superclass as placeholderView.
        sViewsWithIds.put(R.id.iv_top, 5);
        sViewsWithIds.put(R.id.v_remove, 6);
        sViewsWithIds.put(R.id.iv_remove_icon, 7);
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.textView24, 9);
        sViewsWithIds.put(R.id.textView25, 10);
    }
    // views
    @NonNull
    public final SwipeRefreshLayout mboundView1;
    // listeners
    @Nullable
    public final OnRefreshListener mCallback4;
    @Nullable
    public final OnClickListener mCallback3;

    public VipSchemeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 4 are the tagged swipe layout, list, button and ad
        // view, and 5 to 10 are the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private VipSchemeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AdView) bindings[4]
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , (View) bindings[6]
            );
        this.adView.setTag(null);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnRefreshListener(this, 1);
        // The callbacks are built before invalidateAll so they exist when the first pass attaches
        // them; the numbers are their source ids.
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. Because each mask below contains 0x100, the
                // first pass computes and writes every value.
                mDirtyFlags = 0x100L;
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
        // Each variable sets its own bit: 40 the view model (0x20), 16 the fragment (0x40) and 2
        // the adapter (0x80). A value of the wrong type makes the cast throw ClassCastException,
        // and unknown ids return false.
        if (40 == variableId) {
            this.mViewModel = (VipViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else if (16 == variableId) {
            this.mFragment = (VipFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.mAdapter = (VipSchemeAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateLiveDataRegistration in executeBindings:
        // 0 priceLabel, 1 loading, 2 selectedScheme, 3 vipStatus, 4 schemes. Returning true asks
        // the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPriceLabel((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedScheme((MutableLiveData<VipSchemeBean>) object, fieldId);
            case 3 :
                return onChangeVipStatusVipStatus((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSchemes((MutableLiveData<List<VipSchemeBean>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change of the LiveData value itself, marks the bit; any other id returns
     * false and leaves the flags alone. The four handlers below follow the same rule with bits 0x2
     * to 0x10.
     */
    private boolean onChangeViewModelPriceLabel(LiveData<String> ViewModelPriceLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSelectedScheme(MutableLiveData<VipSchemeBean> ViewModelSelectedScheme, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVipStatusVipStatus(MutableLiveData<Boolean> VipStatusVipStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSchemes(MutableLiveData<List<VipSchemeBean>> ViewModelSchemes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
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
        LiveData<Boolean> viewModelLoading = null;
        LiveData<Boolean> vipStatusVipStatus = null;
        String viewModelPriceLabelGetValue = null;
        boolean viewModelSelectedSchemeGetValueNotNull = false;
        VipViewModel viewModel = mViewModel;
        VipSchemeAdapter adapter = mAdapter;
        LiveData<List<VipSchemeBean>> viewModelSchemes = null;
        Boolean viewModelLoadingGetValue = null;
        LiveData<VipSchemeBean> viewModelSelectedScheme = null;
        VipSchemeBean viewModelSelectedSchemeGetValue = null;
        List<VipSchemeBean> viewModelSchemesGetValue = null;
        LiveData<String> viewModelPriceLabel = null;
        Boolean vipStatusVipStatusGetValue = null;
        boolean notVipStatusVipStatusGetValue = false;

        // 0x121 is the price-label bit, the view-model bit and the full bit, so replacing the view
        // model also re-reads the label.
        if ((dirtyFlags & 0x121L) != 0) {

                if (viewModel != null) {
                    // read VipViewModel.priceLabel
                    viewModelPriceLabel = viewModel.getPriceLabel();
                }
            // Called even when the LiveData is null, so swapping view models moves observation
            // from the old label source to the new one.
            updateLiveDataRegistration(0, viewModelPriceLabel);


                if (viewModelPriceLabel != null) {
                    // read VipViewModel.priceLabel.getValue()
                    viewModelPriceLabelGetValue = viewModelPriceLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x122L) != 0) {

                if (viewModel != null) {
                    // read VipViewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read VipViewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
        }
        // A selected scheme of null yields false here, which is passed to the button's visibility
        // below.
        if ((dirtyFlags & 0x124L) != 0) {

                if (viewModel != null) {
                    // read VipViewModel.selectedScheme
                    viewModelSelectedScheme = viewModel.getSelectedScheme();
                }
            updateLiveDataRegistration(2, viewModelSelectedScheme);


                if (viewModelSelectedScheme != null) {
                    // read VipViewModel.selectedScheme.getValue()
                    viewModelSelectedSchemeGetValue = viewModelSelectedScheme.getValue();
                }


                // read (VipViewModel.selectedScheme.getValue()) != (null)
                viewModelSelectedSchemeGetValueNotNull = (viewModelSelectedSchemeGetValue) != (null);
        }
        // 0x1b0 adds the adapter bit 0x80 to the schemes, view-model and full bits, since
        // setAdapterData needs both the adapter and the list.
        if ((dirtyFlags & 0x1b0L) != 0) {

                if (viewModel != null) {
                    // read VipViewModel.schemes
                    viewModelSchemes = viewModel.getSchemes();
                }
            updateLiveDataRegistration(4, viewModelSchemes);


                if (viewModelSchemes != null) {
                    // read VipViewModel.schemes.getValue()
                    viewModelSchemesGetValue = viewModelSchemes.getValue();
                }
        }
        // The view-model bit is absent because vipStatus is read from
        // GlobalViewModel.sharedInstance, not from the bound view model. Setting a new view model
        // gives flags 0x20, and 0x20 & 0x108 = 0, so this block is skipped.
        if ((dirtyFlags & 0x108L) != 0) {

                // read GlobalViewModel.vipStatus
                vipStatusVipStatus = GlobalViewModel.sharedInstance.vipStatus;
            // Slot 3 keeps this binding observing the shared status, so a change there sets 0x8
            // through onFieldChange.
            updateLiveDataRegistration(3, vipStatusVipStatus);


                if (vipStatusVipStatus != null) {
                    // read GlobalViewModel.vipStatus.getValue()
                    vipStatusVipStatusGetValue = vipStatusVipStatus.getValue();
                }


                // read !GlobalViewModel.vipStatus.getValue()
                notVipStatusVipStatusGetValue = !ViewDataBinding.safeUnbox(vipStatusVipStatusGetValue);
        }
        // The ad is made visible when the status is false or null, since null unboxes to false and
        // is then negated to true.
        if ((dirtyFlags & 0x108L) != 0) {

            BindingAdapters.setVisible(this.adView, notVipStatusVipStatusGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            BindingAdapters.setVisible(this.button, viewModelSelectedSchemeGetValueNotNull);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.button, viewModelPriceLabelGetValue);
        }
        // Listeners are attached only on a full rebind because they read the variables at call
        // time. The fragment bit 0x40 appears in no mask for the same reason.
        if ((dirtyFlags & 0x100L) != 0) {

            BindingAdapters.setOnClick(this.button, 0, mCallback3);
            BindingAdapters.setOnRefresh(this.mboundView1, mCallback4);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // A null loading value unboxes to false, which is what gets passed.
            BindingAdapters.setRefreshing(this.mboundView1, ViewDataBinding.safeUnbox(viewModelLoadingGetValue));
        }
        if ((dirtyFlags & 0x1b0L) != 0) {

            BindingAdapters.setAdapterData(this.recyclerView, adapter, viewModelSchemesGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        VipFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is checked at click time; sourceId is not consulted.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            // The selected scheme is read through the fragment's own view model, cast to
            // VipViewModel, not through the bound mViewModel.
            VipSchemeBean selectedScheme = ((VipViewModel) fragment.getViewModel()).getSelectedScheme().getValue();
            // Nothing happens when no scheme is selected. Otherwise the pay call gets the scheme
            // and a VipLoginCallback wrapping the fragment.
            if (selectedScheme != null) {
                GooglePayUtil.INSTANCE.pay(selectedScheme, 0, new VipLoginCallback(fragment));
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh() {
        // localize variables for thread safety
        VipViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no bound view model, a pull to refresh starts nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Starts a request for the view model with a new VipRefreshSchemesJob and a
            // VipSchemesResultHandler holding the same view model.
            RequestKtxKt.request(viewModel, new VipRefreshSchemesJob(), new VipSchemesResultHandler(viewModel));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceLabel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel.selectedScheme
        flag 3 (0x8L): GlobalViewModel.vipStatus
        flag 4 (0x10L): viewModel.schemes
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): fragment
        flag 7 (0x80L): adapter
        flag 8 (0x100L): null
    flag mapping end*/
}

/*
 * Binds a dialog layout, a RelativeLayout root holding a RecyclerView, to three variables. A
 * DetailViewModel's recommended-items LiveData supplies the list, a layout manager arranges it,
 * and a VideoOptionsDialog supplies the adapter. setVariable and LiveData changes set bits in
 * dirtyFlags, and executeBindings takes and clears them and refreshes only the affected parts. A
 * click on the root dismisses the dialog through onItemClick.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.VideoOptionsDialog;
import com.b.generated.callback.ClickCallback;
import com.movie.viewmodel2.DetailViewModel;
import com.norvonor.util.BindingAdapters;

import java.util.List;

public final class RecyclerDialogBindingImpl extends RecyclerBinding implements ClickCallback.ClickHandler {

    @Nullable
    public final ClickCallback clickListener;

    @NonNull
    public final RelativeLayout root;

    /**
     * Bits: 0x1 items LiveData changed, 0x2 view model set, 0x4 layout manager set, 0x8 dialog
     * set, 0x10 full rebind requested by invalidateAll.
     */
    public long dirtyFlags = -1;

    public RecyclerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, (RecyclerView) viewBindings[1]);
        // Index 0 is the layout root and index 1 is the RecyclerView already stored by the
        // superclass.
        this.root = (RelativeLayout) viewBindings[0];
        this.root.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel vm = this.viewModel;
        RecyclerView.LayoutManager rV = this.layoutManager;
        VideoOptionsDialog vmo = this.dialogInfo;
        LiveData recommendedItems = null;
        RecyclerView.Adapter dAdapterDelegate = null;
        List recommendedItemsValue = null;

        // 0x1b covers the items, view model, dialog and full-rebind bits. For example, setting
        // only the layout manager (0x4) gives 0x4 & 0x1b = 0, so the list and adapter are left
        // alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (vm != null) {
                recommendedItems = vm.getRecommendedItems();
            }
            // Slot 0 is re-pointed at the current view model's LiveData on each pass, so a
            // replaced view model's old list no longer triggers rebinding.
            updateLiveDataRegistration(0, recommendedItems);

            if (vmo != null) {
                dAdapterDelegate = (RecyclerView.Adapter) vmo.getCurrentAdapter();
            }

            if (recommendedItems != null) {
                recommendedItemsValue = (List) recommendedItems.getValue();
            }
        }

        // The root click listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(root, 0, clickListener);
        }

        // 0x14 is the layout manager bit plus the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            recyclerView.setLayoutManager(rV);
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // Adapter and items are passed together; either may be null when the dialog, the view
            // model or the LiveData value is missing.
            BindingAdapters.setItems(recyclerView, dAdapterDelegate, recommendedItemsValue);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRecommendedItems((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelRecommendedItems(MutableLiveData viewModelRecommendedItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 40, 26 and 39 store the view model, layout manager and dialog and set bits 0x2, 0x4
        // and 0x8; any other id returns false.
        if (40 == variableId) {
            viewModel = (DetailViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(40);
            super.requestRebind();
        }
        else if (26 == variableId) {
            layoutManager = (RecyclerView.LayoutManager) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(26);
            super.requestRebind();
        }
        else if (39 != variableId) {
            return false;
        }
        else {
            dialogInfo = (VideoOptionsDialog) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(39);
            super.requestRebind();
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int k) {
        // Only callback id 1 exists, so the id is not checked before dismissing.
        VideoOptionsDialog dialog = this.dialogInfo;
        if (dialog != null)
            dialog.dismiss();
    }

}

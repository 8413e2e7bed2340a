/*
 * Shows three price texts whose content, state and visibility follow four inherited values:
 * message, error, empty and loading. Each setter stores its value, sets one dirty bit and requests
 * a rebind. executeBindings turns the error result into extra bits and then writes only the view
 * properties whose inputs changed. All three texts show the same message, and which of them is
 * visible depends on the error and loading pair.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.util.BindingAdapters;

public final class ItemVipPriceBinding extends FlagsBinding {

    /**
     * Input bits: 0x1 message, 0x2 error, 0x4 empty, 0x8 loading, 0x10 full rebind. Bits 0x20 to
     * 0x100 are set only inside executeBindings, from the error result.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView originPriceText;
    @NonNull
    public final android.widget.TextView discountText;

    public ItemVipPriceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 the root ConstraintLayout, 1 the price, 2 the original price and
        // 3 the discount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemVipPriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        this.originPriceText = (android.widget.TextView) bindings[2];
        this.originPriceText.setTag(null);
        this.discountText = (android.widget.TextView) bindings[3];
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLoading(@Nullable java.lang.Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Property ids 21, 22, 25 and 29 match the ids that setVariable dispatches for loading,
        // empty, error and message.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(@Nullable java.lang.Boolean empty) {
        this.empty = empty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setError(@Nullable java.lang.Boolean error) {
        this.error = error;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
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
        if (29 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setEmpty((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        java.lang.String message = this.message;
        // error
        java.lang.Boolean error = this.error;
        // empty
        java.lang.Boolean empty = this.empty;
        // loading
        java.lang.Boolean loading = this.loading;
        boolean isPriceVisible = false;
        // isError
        boolean isError;
        // !isError
        boolean isErrorNot;
        // 0x1a is error, loading or full rebind, which are the inputs of both visibility results;
        // safeUnbox treats a null error as false.
        long errorFlags = dirtyFlags & 0x1aL;
        if (errorFlags != 0) {
            isError = ViewDataBinding.safeUnbox(error);
            if (errorFlags != 0) {
                // 0x100 or 0x80 records error true or false, and 0x40 or 0x20 records not-error
                // true or false. One of 0x100 and 0x40 is always set here, so the 0x140 test below
                // runs whenever this branch runs.
                dirtyFlags |= isError ? 0x100L : 0x80L;
            }
            isErrorNot = !isError;
            if ((dirtyFlags & 0x1aL) != 0) {
                dirtyFlags |= isErrorNot ? 0x40L : 0x20L;
            }
        } else {
            isError = false;
            isErrorNot = false;
        }
        long emptyFlags = 0x14L & dirtyFlags;
        // isEmpty
        boolean isEmpty;
        if (emptyFlags != 0) {
            isEmpty = ViewDataBinding.safeUnbox(empty);
        } else {
            isEmpty = false;
        }
        long loadingFlags = 0x18L & dirtyFlags;
        // isLoading
        boolean isLoading;
        if (loadingFlags != 0) {
            isLoading = ViewDataBinding.safeUnbox(loading);
        } else {
            isLoading = false;
        }
        // !isLoading
        boolean isLoadingNot;
        // Reads loading again to take its negation; the value is the same as isLoading above.
        if ((dirtyFlags & 0x140L) != 0) {
            isLoading = ViewDataBinding.safeUnbox(loading);
            isLoadingNot = !isLoading;
        } else {
            isLoadingNot = false;
        }
        long visibilityFlags = 0x1aL & dirtyFlags;
        boolean isOriginPriceVisible;
        // The price shows when there is neither an error nor loading, and the original price shows
        // when there is an error without loading. Example: error true with loading false hides the
        // price and shows the original price; error null with loading false shows the price and
        // hides the original price.
        if (visibilityFlags != 0) {
            // !isError && !isLoading
            boolean errorNotAndLoadingNot = isErrorNot ? isLoadingNot : false;
            // isError && !isLoading
            if (isError) {
                isPriceVisible = isLoadingNot;
            }
            isOriginPriceVisible = isPriceVisible;
            isPriceVisible = errorNotAndLoadingNot;
        } else {
            isOriginPriceVisible = false;
        }
        if (emptyFlags != 0) {
            // The empty state is applied to all three texts alike.
            BindingAdapters.setTextState(this.priceText, isEmpty);
            BindingAdapters.setTextState(this.originPriceText, isEmpty);
            BindingAdapters.setTextState(this.discountText, isEmpty);
        }
        if (visibilityFlags != 0) {
            BindingAdapters.setVisible(this.priceText, isPriceVisible);
            BindingAdapters.setVisible(this.originPriceText, isOriginPriceVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A message change or a full rebind writes the same message into all three texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPriceText, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, message);
        }
        if (loadingFlags != 0) {
            // The discount text is visible exactly while loading is true, and a null loading value
            // hides it.
            BindingAdapters.setVisible(this.discountText, isLoading);
        }
    }
}

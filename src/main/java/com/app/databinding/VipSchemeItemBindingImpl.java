/*
 * Binds one VIP scheme row. setSelected and setScheme store their values and set bits 0x1 and 0x2,
 * invalidateAll sets the full-rebind bit 0x4, and each asks for a rebind. executeBindings takes
 * and clears the bits, then refreshes each group of views only when a bit it depends on is set.
 * The selected state styles all six views, the scheme fills the four texts, and the old price gets
 * its strike-through only on a full rebind.
 */
package com.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.util.BindingAdapters;
import com.common.bean.VipSchemeBean;

public final class VipSchemeItemBindingImpl extends VipSchemeItemBinding {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public VipSchemeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, the root plus five text views, all found by tag because no id
        // table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private VipSchemeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are passed in the superclass constructor's parameter order, so each slot index
        // here must stay paired with its parameter.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPrice.setTag(null);
        this.percent.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        this.vip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit alone, discarding the all-ones
                // starting value.
                mDirtyFlags = 0x4L;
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
        // Id 24 goes to setSelected and id 4 to setScheme. A value of the wrong type makes the
        // cast throw ClassCastException, and any other id returns false.
        if (24 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (4 == variableId) {
            setScheme((VipSchemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelected(@Nullable Boolean Vip) {
        // The selected flag is stored in mVip, which executeBindings reads as the VIP state.
        this.mVip = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setScheme(@Nullable VipSchemeBean Scheme) {
        this.mScheme = Scheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock lets a setter that runs during binding leave its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String oldPriceJavaLangStringValueOfSchemeGetOldPrice = null;
        String oldPriceWithCurrency = null;
        float schemeGetOldPrice = 0f;
        String priceJavaLangStringValueOfSchemeGetPrice = null;
        String percentSchemeGetDiscountRate = null;
        float schemeGetPrice = 0f;
        String titleSchemeGetName = null;
        Boolean vip = mVip;
        boolean vipBoolean = false;
        VipSchemeBean scheme = mScheme;

        // 0x5 is the selected bit plus the full-rebind bit; a null Boolean unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read vip
                vipBoolean = ViewDataBinding.safeUnbox(vip);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // If scheme is null, both prices stay 0f, so the price shows "0.0" and the old
                // price "$0.0", while the name and discount rate stay null. With an oldPrice of
                // 19.9f, the old-price text becomes "$19.9".
                if (scheme != null) {
                    // read scheme.price
                    schemeGetPrice = scheme.getPrice();
                    // read scheme.name
                    titleSchemeGetName = scheme.getName();
                    // read scheme.discountRate
                    percentSchemeGetDiscountRate = scheme.getDiscountRate();
                    // read scheme.oldPrice
                    schemeGetOldPrice = scheme.getOldPrice();
                }


                // read String.valueOf(scheme.price)
                priceJavaLangStringValueOfSchemeGetPrice = String.valueOf(schemeGetPrice);
                // read String.valueOf(scheme.oldPrice)
                oldPriceJavaLangStringValueOfSchemeGetOldPrice = String.valueOf(schemeGetOldPrice);
                // read ("$") + (String.valueOf(scheme.oldPrice))
                oldPriceWithCurrency = ("$") + (oldPriceJavaLangStringValueOfSchemeGetOldPrice);
        }
        // After setScheme alone the flags are 0x2, and 0x2 & 0x5 = 0, so the state styling is
        // skipped and only the texts below update.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setVipState(this.mboundView0, vipBoolean);
            BindingAdapters.setVipState(this.oldPrice, vipBoolean);
            BindingAdapters.setVipState(this.percent, vipBoolean);
            BindingAdapters.setVipState(this.price, vipBoolean);
            BindingAdapters.setVipState(this.title, vipBoolean);
            BindingAdapters.setVipState(this.vip, vipBoolean);
        }
        // Only the full-rebind bit 0x4 reaches here, so the strike-through is set on the first
        // pass and after each invalidateAll, not on every scheme change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setStrikeThrough(this.oldPrice);
        }
        // 0x6 is the scheme bit plus the full-rebind bit; the four values computed above are
        // written here.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.oldPrice, oldPriceWithCurrency);
            TextViewBindingAdapter.setText(this.percent, percentSchemeGetDiscountRate);
            TextViewBindingAdapter.setText(this.price, priceJavaLangStringValueOfSchemeGetPrice);
            TextViewBindingAdapter.setText(this.title, titleSchemeGetName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vip
        flag 1 (0x2L): scheme
        flag 2 (0x4L): null
    flag mapping end*/
}

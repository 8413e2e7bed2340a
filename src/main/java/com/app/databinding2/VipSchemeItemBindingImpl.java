/*
 * Binds one VIP plan row. The name, price, discount rate and a "$"-prefixed old price come from
 * the scheme bean, and the VIP flag is applied with setVipState to the root and all five text
 * views. Each setter stores its value, sets a dirty bit and requests a rebind, and executeBindings
 * updates only the view groups whose inputs changed. The bits are 0x1 for the vip flag, 0x2 for
 * the scheme and 0x4 for a full refresh, which also applies the strike-through to the old price.
 */
package com.app.databinding2;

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

public final class VipSchemeItemBindingImpl extends ItemVipSchemeBinding {

    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public VipSchemeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses six slots from the layout's binding tags with no id map: slot 0 is the root and 1
        // to 5 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private VipSchemeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldPriceView.setTag(null);
        this.discountView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.vipBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x4, which every mask below includes, so the first pass
                // sets the vip state, the strike-through and all texts.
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
        // vip
        if (24 == variableId) {
            setVip((Boolean) variable);
        }
        // scheme
        else if (4 == variableId) {
            setScheme((VipSchemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVip(@Nullable Boolean Vip) {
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
            // Taking and clearing the flags under the lock lets a setter called during this pass
            // set a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vip = mVip;
        boolean androidxDatabindingViewDataBindingSafeUnboxVip = false;
        VipSchemeBean scheme = mScheme;
        float schemePrice = 0f;
        String schemePriceJavaLangString = null;
        String schemeName = null;
        String schemeDiscountRate = null;
        float schemeOldPrice = 0f;
        String schemeOldPriceJavaLangString = null;

        // Mask 0x5 means a vip change or a full refresh, and a null vip unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(vip)
                androidxDatabindingViewDataBindingSafeUnboxVip = ViewDataBinding.safeUnbox(vip);
        }
        // Mask 0x6 means a scheme change or a full refresh. For example, price 9.99f and oldPrice
        // 19.99f become "9.99" and "$19.99", and since String.valueOf on a float keeps at least
        // one decimal, 10f shows "10.0".
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null scheme both prices stay 0f and the name and discount rate stay null.
                // The price texts then become "0.0" and "$0.0", and the name and discount texts
                // get null.
                if (scheme != null) {
                    // read scheme.price
                    schemePrice = scheme.getPrice();
                    // read scheme.name
                    schemeName = scheme.getName();
                    // read scheme.discountRate
                    schemeDiscountRate = scheme.getDiscountRate();
                    // read scheme.oldPrice
                    schemeOldPrice = scheme.getOldPrice();
                }


                // read java.lang.String.valueOf(scheme.price)
                schemePriceJavaLangString = String.valueOf(schemePrice);


                // read "$" + (scheme.oldPrice)
                schemeOldPriceJavaLangString = "$" + schemeOldPrice;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same unboxed flag goes to the root and each of the five text views, so the whole
            // row switches together.
            BindingAdapters.setVipState(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxVip);
            BindingAdapters.setVipState(this.oldPriceView, androidxDatabindingViewDataBindingSafeUnboxVip);
            BindingAdapters.setVipState(this.discountView, androidxDatabindingViewDataBindingSafeUnboxVip);
            BindingAdapters.setVipState(this.priceView, androidxDatabindingViewDataBindingSafeUnboxVip);
            BindingAdapters.setVipState(this.nameView, androidxDatabindingViewDataBindingSafeUnboxVip);
            BindingAdapters.setVipState(this.vipBadge, androidxDatabindingViewDataBindingSafeUnboxVip);
        }
        // The strike-through depends on no variable, so it is applied only on a full refresh and
        // is not repeated when the scheme changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setStrikeThrough(this.oldPriceView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.oldPriceView, schemeOldPriceJavaLangString);
            TextViewBindingAdapter.setText(this.discountView, schemeDiscountRate);
            TextViewBindingAdapter.setText(this.priceView, schemePriceJavaLangString);
            TextViewBindingAdapter.setText(this.nameView, schemeName);
        }
    }
}

package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.VipSchemeBean;

/**
 * Base binding of item_vip_scheme (impl VipSchemeItemBindingImpl): one VIP scheme and whether it
 * is the selected one.
 */
public abstract class ItemVipSchemeBinding extends ViewDataBinding {
    @NonNull
    public final TextView oldPriceView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView vipBadge;
    @Bindable
    protected Boolean mVip;
    @Bindable
    protected VipSchemeBean mScheme;

    public ItemVipSchemeBinding(Object bindingComponent, View root, TextView oldPriceView,
        TextView discountView, TextView priceView, TextView nameView, TextView vipBadge) {
        super(bindingComponent, root, 0);
        this.oldPriceView = oldPriceView;
        this.discountView = discountView;
        this.priceView = priceView;
        this.nameView = nameView;
        this.vipBadge = vipBadge;
    }

    @Nullable
    public Boolean getVip() {
        return mVip;
    }

    public abstract void setVip(@Nullable Boolean vip);

    public abstract void setScheme(@Nullable VipSchemeBean scheme);
}

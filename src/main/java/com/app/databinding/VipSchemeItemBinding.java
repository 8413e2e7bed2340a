package com.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.VipSchemeBean;

/**
 * Base binding of item_vip_scheme_a (impl VipSchemeItemBindingImpl): one VIP scheme and whether it
 * is the selected one.
 */
public abstract class VipSchemeItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView oldPrice;
    @NonNull
    public final TextView percent;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView vip;
    @Bindable
    protected Boolean mVip;
    @Bindable
    protected VipSchemeBean mScheme;

    public VipSchemeItemBinding(Object bindingComponent, View root, TextView oldPrice,
        TextView percent, TextView price, TextView title, TextView vip) {
        super(bindingComponent, root, 0);
        this.oldPrice = oldPrice;
        this.percent = percent;
        this.price = price;
        this.title = title;
        this.vip = vip;
    }

    @Nullable
    public Boolean getSelected() {
        return mVip;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setScheme(@Nullable VipSchemeBean scheme);
}

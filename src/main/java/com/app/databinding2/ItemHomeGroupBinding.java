/*
 * Abstract binding for a home group item with a title and a subtitle text view, plus a bindable
 * String and Boolean that subclasses set through setText and setFlag.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeGroupBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    public String text;
    @Bindable
    public Boolean flag;

    public ItemHomeGroupBinding(Object root, View rootView, TextView titleView, TextView subtitleView) {
        // No observable local field slots are reserved; updates arrive through the two setters.
        super(root, rootView, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setText(@Nullable String text);
}

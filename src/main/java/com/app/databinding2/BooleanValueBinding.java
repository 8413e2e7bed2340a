/*
 * Abstract binding holding a bindable nullable Boolean, with a static helper that inflates the
 * view_random_play layout through DataBindingUtil and returns its binding.
 */
package com.app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BooleanValueBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Bindable public Boolean value;

    public BooleanValueBinding(Object bindingComponent, View root) {
        // Zero means this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
    }

    public abstract void setValue(@Nullable java.lang.Boolean Value);

    /**
     * When attachToRoot is true, the inflated view is also added to root.
     */
    public static BooleanValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.app.R.layout.view_random_play, root, attachToRoot);
    }
}

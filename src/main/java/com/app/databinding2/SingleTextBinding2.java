package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    /**
     * Base holding one TextView, with no observed fields.
     */
    public SingleTextBinding2(Object _bindingComponent, View _root
        , TextView textView) {
        super(_bindingComponent, _root, 0
            );
        this.textView = textView;
    }
}

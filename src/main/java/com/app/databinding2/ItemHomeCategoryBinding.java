/*
 * Abstract binding that holds one TextView supplied by a subclass; the 0 passed up reserves no
 * observed fields.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeCategoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    public ItemHomeCategoryBinding(Object _bindingComponent, View _root
        , TextView textView) {
        super(_bindingComponent, _root, 0
            );
        this.textView = textView;
    }
}

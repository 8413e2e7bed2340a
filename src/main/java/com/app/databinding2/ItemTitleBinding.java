/*
 * Base binding holding a single title TextView; it declares no bindable variables and, with 0
 * passed to the base constructor, observes nothing.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final TextView tvTitle;

    public ItemTitleBinding(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.tvTitle = textView;
    }

    /* Generated Code End */
}

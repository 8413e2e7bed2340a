/*
 * Abstract binding holding a RecyclerView and a TextView, with no bindable variables.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    public RecyclerItemBinding(Object root, View rootView, RecyclerView recyclerView, TextView textView) {
        // Zero local field slots: nothing is observed for changes.
        super(root, rootView, 0);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}

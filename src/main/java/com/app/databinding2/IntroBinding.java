/*
 * Abstract binding for a detail intro layout. It holds the cover, the empty-state view, a list,
 * the expandable intro text and the title, plus a bindable DetailViewModel whose setter a concrete
 * subclass must supply.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.b.utils.custom.ExpandableTextView;
import com.movie.viewmodel2.DetailViewModel;
import com.common.view.NoDataView;

public abstract class IntroBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cover;
    @NonNull
    public final NoDataView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ExpandableTextView introText;
    @NonNull
    public final TextView title;
    @Bindable
    public DetailViewModel viewModel;

    public IntroBinding(Object _bindingComponent, View _root, ImageView cover,
        NoDataView emptyView, RecyclerView recyclerView, ExpandableTextView introText,
        TextView title) {
        // The 1 tells ViewDataBinding to reserve one slot for an observable field that a subclass
        // may watch; the views are only stored here.
        super(_bindingComponent, _root, 1);
        this.cover = cover;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.introText = introText;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}

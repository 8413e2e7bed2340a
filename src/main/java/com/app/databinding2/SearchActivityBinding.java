/*
 * Abstract binding for the search screen layout. It exposes header, body and footer containers,
 * back and clear images, hot and result lists and an empty text. Three bindable fields, the view
 * model, the activity and a RecyclerView layout manager, each have an abstract setter left to a
 * concrete subclass.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.search.SearchActivity;
import com.movie.viewmodel2.SearchViewModel;

public abstract class SearchActivityBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView emptyText;
    @Bindable
    public SearchViewModel searchViewModel;
    @Bindable
    public SearchActivity activity;
    @Bindable
    public RecyclerView.LayoutManager layoutManager;

    public SearchActivityBinding(Object _bindingComponent, View _root,
        ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout,
        ImageView backImage, ImageView clearImage, RecyclerView hotList, RecyclerView resultList,
        TextView emptyText) {
        // Reserves four observable field slots in ViewDataBinding for a subclass to watch.
        super(_bindingComponent, _root, 4);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.hotList = hotList;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    /**
     * The setters are abstract so that code holding this base type can set each variable without
     * knowing the concrete class.
     */
    public abstract void setSearchViewModel(@Nullable SearchViewModel searchViewModel);

    public abstract void setActivity(@Nullable SearchActivity activity);

    public abstract void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager);
}

/*
 * Base binding for a movie detail layout that embeds three child bindings of type
 * MovieItemBindingBase (left, center and right) and a count text view. It declares five bindable
 * values with abstract setters, so each concrete subclass decides how a new movie, title or index
 * is stored and rebound.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.MovieBean;

public abstract class MovieDetailBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final MovieItemBindingBase layoutLeft;

    @NonNull
    public final MovieItemBindingBase layoutCenter;

    @NonNull
    public final MovieItemBindingBase layoutRight;

    @NonNull
    public final TextView tvCount;

    @Bindable
    public MovieBean movie;

    @Bindable
    public MovieBean recommendMovie;

    @Bindable
    public MovieBean hotMovie;

    @Bindable
    public String title;

    @Bindable
    public Integer index;

    public abstract void setIndex(@Nullable Integer num);

    public abstract void setMovie(@Nullable MovieBean movieBean);

    public abstract void setRecommendMovie(@Nullable MovieBean movieBean);

    public abstract void setHotMovie(@Nullable MovieBean movieBean);

    public abstract void setTitle(@Nullable String str);

    public MovieDetailBinding(Object obj, View view, MovieItemBindingBase movieItemBindingBase, MovieItemBindingBase movieItemBindingBase2, MovieItemBindingBase movieItemBindingBase3, TextView textView) {
        // Three observable slots are reserved; the child bindings are stored as given, not created
        // here.
        super(obj, view, 3);
        this.layoutLeft = movieItemBindingBase;
        this.layoutCenter = movieItemBindingBase2;
        this.layoutRight = movieItemBindingBase3;
        this.tvCount = textView;
    }

    /* Generated Code End */
}

package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.MovieBean;

/**
 * Base binding of include_home_topic_item (impl IncludeHomeTopicItemBindingImpl): one movie card of a topic group.
 */
public abstract class MovieItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGenre;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected MovieBean movie;

    public MovieItemBindingBase(Object bindingComponent, View root, ImageView coverImage,
        TextView tvDate, TextView tvGenre, TextView tvScore, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.tvDate = tvDate;
        this.tvGenre = tvGenre;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public MovieBean getMovie() {
        return movie;
    }

    public abstract void setMovie(@Nullable MovieBean movie);
}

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
 * Base binding of item_movie_list (impl MovieItemBindingImpl): a movie row with a radio image.
 */
public abstract class ItemMovieListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView imgRadio;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView typeText;
    @Bindable
    protected MovieBean movie;
    @Bindable
    protected String title;

    public ItemMovieListBinding(Object bindingComponent, View root, ImageView coverImage,
        ImageView imgRadio, TextView nameText, TextView titleText, TextView typeText) {
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.imgRadio = imgRadio;
        this.nameText = nameText;
        this.titleText = titleText;
        this.typeText = typeText;
    }

    @Nullable
    public MovieBean getMovie() {
        return movie;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setMovie(@Nullable MovieBean movie);

    public abstract void setTitle(@Nullable String title);
}

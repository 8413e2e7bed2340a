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
 * Base binding of item_topic (impl ItemTopicBindingImpl): a movie row of a topic list.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView videoDateText;
    @NonNull
    public final TextView genresText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected MovieBean movie;

    public ItemTopicBinding(Object bindingComponent, View root, ImageView coverImage,
        TextView videoDateText, TextView genresText, TextView castText, TextView scoreText,
        TextView titleText) {
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.videoDateText = videoDateText;
        this.genresText = genresText;
        this.castText = castText;
        this.scoreText = scoreText;
        this.titleText = titleText;
    }

    @Nullable
    public MovieBean getMovie() {
        return movie;
    }

    public abstract void setMovie(@Nullable MovieBean movie);
}

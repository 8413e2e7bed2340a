package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the movie item card; the Impl binds no variables.
 */
public abstract class MovieItemBinding4 extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameText;

    public MovieItemBinding4(Object bindingComponent, View root, CardView cardView, ImageView coverImage, TextView nameText) {
        // No observed fields, so onFieldChange in the Impl has nothing to track.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.nameText = nameText;
    }
}

/*
 * Abstract binding base for a play-record item that holds the cover image and name text views and
 * declares setters for a movie and a title. How these map onto the views is left to a subclass.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.MovieBean;

public abstract class ItemHomePlayRecordBinding extends ViewDataBinding {



    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameText;

    @Bindable
    public MovieBean movie;
    @Bindable
    public String title;

    public ItemHomePlayRecordBinding(Object bindingComponent, View root, ImageView coverImage, TextView nameText) {
        // The 0 means no observable-field slots are reserved.
        super(bindingComponent, root, 0);
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    public abstract void setMovie(@Nullable MovieBean movie);

    public abstract void setTitle(@Nullable String title);


}

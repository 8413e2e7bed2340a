/*
 * Base binding for a layout with an icon and a label. It exposes three bindable values (text,
 * progress and checked) whose abstract setters the concrete subclass implements. The 0 passed to
 * the base constructor means no fields are observed.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /* Generated Code Start */
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvLabel;

    @Bindable
    public String text;

    @Bindable
    public Integer progress;

    @Bindable
    public Boolean checked;

    public abstract void setText(@Nullable String str);

    public abstract void setProgress(@Nullable Integer num);

    public abstract void setChecked(@Nullable Boolean bool);

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView textView) {
        super(obj, view, 0);
        this.ivIcon = imageView;
        this.tvLabel = textView;
    }

    /* Generated Code End */
}

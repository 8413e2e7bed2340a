/*
 * Base binding for a home banner item: a card view root with a cover image and a name text,
 * created through inflate.
 */
package com.app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeBannerBinding extends ViewDataBinding {

    public static final int NO_VALUE = 0;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView nameText;

    public ItemHomeBannerBinding(Object bindingComponent, View root, CardView cardView, ImageView coverImage, TextView nameText) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    public static ItemHomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates item_home_banner with root as the parent, attaching it only when attachToRoot
        // is true; DataBindingUtil creates and returns the binding object.
        return DataBindingUtil.inflate(inflater, com.app.R.layout.item_home_banner, root, attachToRoot);
    }
}

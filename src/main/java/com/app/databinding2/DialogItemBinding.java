/*
 * Abstract data-binding base for a dialog item layout. It holds four view references that a
 * concrete subclass resolves, plus the bindable dialog variable. The subclass reads that variable
 * when clicks arrive.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.HomeRecommendDialog;

public abstract class DialogItemBinding extends ViewDataBinding {


    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView closeImage;

    @Bindable
    public HomeRecommendDialog dialog;

    public DialogItemBinding(Object bindingComponent, View root, CheckBox checkBox, FrameLayout frameLayout,
                                ImageView coverImage, ImageView closeImage) {
        // The trailing 0 tells the base class that this layout observes no observable fields, so
        // no local listener slots are reserved.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.frameLayout = frameLayout;
        this.coverImage = coverImage;
        this.closeImage = closeImage;
    }
}

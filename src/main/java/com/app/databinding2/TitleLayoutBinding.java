/*
 * Abstract binding that holds a root ConstraintLayout and a title TextView supplied by a subclass;
 * both are final and set once, and the 0 passed up reserves no observed fields.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;

    public TitleLayoutBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, 0
            );
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}

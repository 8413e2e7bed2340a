/*
 * Abstract binding that holds a title TextView and a content TextView supplied by a subclass, with
 * no observed-field slots reserved.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;

    public TwoTextBinding(Object _bindingComponent, View _root
        , TextView titleText, TextView contentText) {
        super(_bindingComponent, _root, 0
            );
        this.titleText = titleText;
        this.contentText = contentText;
    }
}

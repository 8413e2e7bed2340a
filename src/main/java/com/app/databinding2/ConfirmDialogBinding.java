/*
 * Abstract binding exposing the title and message TextViews of a dialog layout plus a bindable
 * SwitchDialog reference. It declares no setter, and the zero passed to the superclass means no
 * observable fields are tracked.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.SwitchDialog;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @Bindable
    public SwitchDialog dialog;

    public ConfirmDialogBinding(Object _bindingComponent, View _root, TextView titleText,
        TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.messageText = messageText;
    }
}

/*
 * Abstract binding for a simple dialog with title, message and button text views, plus a bindable
 * FilterDialog that a subclass uses for its bindings.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.FilterDialog;

public abstract class TextDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView buttonView;
    @Bindable
    public FilterDialog dialogItem;

    public TextDialogBinding(Object root, View rootView, TextView titleView, TextView messageView, TextView buttonView) {
        // One observable local field slot is reserved for the subclass to register.
        super(root, rootView, 1);
        this.titleView = titleView;
        this.messageView = messageView;
        this.buttonView = buttonView;
    }
}

/*
 * Abstract binding exposing a dialog layout's confirm and cancel buttons and its message text,
 * with a bindable VersionDialog field. No setter for that field is declared here, and zero
 * observable fields are passed to the superclass.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.VersionDialog;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageText;
    @Bindable
    public VersionDialog dialog;

    public DialogButtonsBinding(Object _bindingComponent, View _root, Button confirmButton,
        Button cancelButton, TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }
}

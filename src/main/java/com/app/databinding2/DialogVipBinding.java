/*
 * Holds a confirm button and a cancel button for a dialog layout, plus a bindable PraiseDialog;
 * the zero passed up means no observable fields are tracked.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.vip.PraiseDialog;

public abstract class DialogVipBinding extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @Bindable
    public PraiseDialog vipViewModel;

    public DialogVipBinding(Object _bindingComponent, View _root,
        Button confirmButton, Button cancelButton) {
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

}

/*
 * Abstract binding that holds a message text and cancel and confirm buttons, with a ShareDialog as
 * its bindable viewModel.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.vip.ShareDialog;

public abstract class DialogShareBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @Bindable public ShareDialog viewModel;

    public DialogShareBinding(Object bindingComponent, View root,
                                Button cancelButton,
                                Button confirmButton,
                                TextView messageText) {
        // No observable local fields are tracked, and the views are assigned in parameter order,
        // so callers must pass cancel, confirm, then message.
        super(bindingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}

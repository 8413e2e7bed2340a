/*
 * Abstract binding that holds one bindable ExitDialog variable; the 1 passed up reserves one
 * observed-field slot.
 */
package com.app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.ExitDialog;

public abstract class DialogBinding extends ViewDataBinding {
    @Bindable
    public ExitDialog dialog;

    public DialogBinding(Object _bindingComponent, View _root
        ) {
        super(_bindingComponent, _root, 1
            );
    }
}

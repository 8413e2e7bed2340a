package com.app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a single TextView with a bindable nullable Boolean flag.
 * BooleanTextBindingImpl implements setFlag to restyle the text whenever the flag changes.
 */
public abstract class TabFilterBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;
    @Bindable
    public Boolean flag;

    public TabFilterBinding(Object _bindingComponent, View _root, TextView text) {
        super(_bindingComponent, _root, 0);
        this.text = text;
    }

    public abstract void setFlag(@Nullable Boolean flag);
}

/*
 * Abstract binding base for a progress layout. It keeps the progress bar and three protected
 * bindable values, and its getters return those values as stored. The setters, and so any view
 * update, are left to a subclass.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {


    @NonNull
    public final ProgressBar progressBar;

    @Bindable
    protected Boolean loading;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected String message;

    public ProgressBinding(Object bindingComponent, View root, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
    }

    @Nullable
    public Boolean isLoading() {
        return loading;
    }

    @Nullable
    public Boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setMessage(@Nullable String message);

    public abstract void setLoading(@Nullable Boolean loading);

}

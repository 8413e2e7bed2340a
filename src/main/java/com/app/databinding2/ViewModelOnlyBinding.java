/*
 * Abstract binding that holds no view references, only a bindable DetailViewModel field. No setter
 * is declared and zero observable fields are registered.
 */
package com.app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.movie.viewmodel2.DetailViewModel;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {

    @Bindable
    public DetailViewModel viewModel;

    public ViewModelOnlyBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

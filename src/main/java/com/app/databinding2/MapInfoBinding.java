/*
 * Abstract binding base for a map-info layout with no view fields of its own. It carries bindable
 * enabled, map object and hint values and declares setters for them, plus a text setter with no
 * matching field. All view updates are left to a subclass.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.MapObj;

public abstract class MapInfoBinding extends ViewDataBinding {


    @Bindable
    public Boolean enabled;
    @Bindable
    public MapObj mapObj;
    @Bindable
    public String hint;

    public MapInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setMapObj(@Nullable MapObj mapObj);

    public abstract void setHint(@Nullable String hint);

    public abstract void setText(@Nullable String text);


}

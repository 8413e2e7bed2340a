/*
 * Abstract binding for a layout with one avatar ImageView, plus a bindable ActorBean that
 * subclasses receive through setActor.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.common.bean.ActorBean;

public abstract class ActorImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarView;
    @Bindable
    public ActorBean actor;

    public ActorImageBinding(Object root, View rootView, ImageView avatarView) {
        // With zero local field slots, this binding registers no observers of its own, so actor
        // data reaches it only through setActor.
        super(root, rootView, 0);
        this.avatarView = avatarView;
    }

    public abstract void setActor(@Nullable ActorBean actor);
}

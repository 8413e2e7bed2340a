/*
 * Base binding for a dialog layout. It keeps final references to a frame container and to close
 * and loading icons, with one bindable PauseVideoAdDialog variable for the subclass to bind.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dialog.PauseVideoAdDialog;

public abstract class DialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView loadingIcon;

  @Bindable
  public PauseVideoAdDialog dialog;

  public DialogLayoutBinding(Object _bindingComponent, View _root,
      FrameLayout container, ImageView closeIcon, ImageView loadingIcon) {
    // 0 observed-field slots, so no LiveData is watched.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.closeIcon = closeIcon;
    this.loadingIcon = loadingIcon;
  }
}

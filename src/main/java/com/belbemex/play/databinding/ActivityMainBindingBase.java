/*
 * Abstract binding that holds the two views of activity_main as final fields. The subclass
 * resolves these views and passes them in, and the 0 given to the super call registers no
 * observable fields.
 */
package com.belbemex.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBindingBase extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout llLoading;

  public ActivityMainBindingBase(Object _bindingComponent, View _root,
      Button btnRetry, LinearLayout llLoading) {
    super(_bindingComponent, _root, 0);
    this.btnRetry = btnRetry;
    this.llLoading = llLoading;
  }
}

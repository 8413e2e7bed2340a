/*
 * Abstract binding base for a native ad layout, holding the media view, advertiser and title texts
 * and the call-to-action button, with no bindable variables.
 */
package com.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdBaseBinding extends ViewDataBinding {
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView tvAdvertiser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnCallToAction;

  public static final int DEFAULT_FLAGS = 0;

  public NativeAdBaseBinding(Object _bindingComponent, View _root, Button btnCallToAction,
      MediaView mediaView, TextView tvAdvertiser, TextView tvTitle) {
    // The 0 declares no observed local fields.
    super(_bindingComponent, _root, 0);
    this.btnCallToAction = btnCallToAction;
    this.mediaView = mediaView;
    this.tvAdvertiser = tvAdvertiser;
    this.tvTitle = tvTitle;
  }
}

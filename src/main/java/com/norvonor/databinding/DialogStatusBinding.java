/*
 * Declares the typed binding for the dialog_status layout. It holds the image, progress bar and
 * text views, three bindable variables, and abstract setters for those variables, which
 * DialogStatusBindingImpl implements. inflate builds the layout through DataBindingUtil and
 * returns this type.
 */
package com.norvonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.R;

public abstract class DialogStatusBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * Null is allowed; the Impl treats a null value as false when unboxing it for the progress bar.
   */
  @Bindable
  public Boolean mShowLoadingImg;

  @Bindable
  public Integer mImgResId;

  @Bindable
  public String mText;

  public DialogStatusBinding(Object _bindingComponent, View _root, ImageView imageView,
      ProgressBar progressBar, TextView textView) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which is why the Impl's
    // onFieldChange returns false.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  public abstract void setShowLoadingImg(@Nullable Boolean showLoadingImg);

  public abstract void setImgResId(@Nullable Integer imgResId);

  public abstract void setText(@Nullable String text);

  @NonNull
  public static DialogStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false returns the root detached, so the caller must place it in a
    // dialog or container.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_status, null, false);
  }

}

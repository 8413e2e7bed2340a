package com.app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ui.download.DownloadFinishFragment;
import com.movie.viewmodel2.DownloadManageViewModel;

/**
 * Base for the download list layout holding six view references and two bindable variables.
 */
public abstract class DownloadListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View divider;

  @Bindable
  public DownloadManageViewModel mViewModel;

  @Bindable
  public DownloadFinishFragment mDownloadHandler;

  public DownloadListBinding(Object _bindingComponent, View _root,
      ConstraintLayout constraintLayout, LinearLayout linearLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView, TextView titleText, TextView deleteText,
      View divider) {
    // Reserves six local field slots for observed values.
    super(_bindingComponent, _root, 6);
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.deleteText = deleteText;
    this.divider = divider;
  }
}

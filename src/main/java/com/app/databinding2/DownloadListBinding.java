/*
 * Holds the views of a download list screen (an edit bar, a delete row, a recycler view, a count
 * label, a delete text and a divider), plus a bindable view model and a bindable
 * DownloadFinishFragment for a subclass to read when it rebinds.
 */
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

public abstract class DownloadListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditBar;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final View divider;

  @Bindable
  public DownloadManageViewModel viewModel;

  @Bindable
  public DownloadFinishFragment downloadHandler;

  public DownloadListBinding(Object _bindingComponent, View _root,
      ConstraintLayout clEditBar, LinearLayout llDelete,
      androidx.recyclerview.widget.RecyclerView recyclerView, TextView tvCountLabel, TextView tvDelete,
      View divider) {
    // Reserves six observed-field slots for a subclass to register watched values in; the count
    // must cover every slot index used, so six allows indexes 0 to 5.
    super(_bindingComponent, _root, 6);
    this.clEditBar = clEditBar;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.tvCountLabel = tvCountLabel;
    this.tvDelete = tvDelete;
    this.divider = divider;
  }
}

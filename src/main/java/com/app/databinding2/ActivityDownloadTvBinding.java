package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.download.DownloadTvActivity;
import com.home.adapter.DownloadFinishedAdapter;
import com.movie.viewmodel2.DownloadManageViewModel;

/**
 * Base binding of activity_download_tv (impl DownloadTvBinding, which watches six LiveData slots).
 */
public abstract class ActivityDownloadTvBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutDelete;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvMemory;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View vLine;
    @Bindable
    protected DownloadManageViewModel mViewModel;
    @Bindable
    protected DownloadTvActivity mActivity;
    @Bindable
    protected DownloadFinishedAdapter mAdapter;

    public ActivityDownloadTvBinding(Object bindingComponent, View root, ConstraintLayout layoutDelete,
        ImageView ivBack, LinearLayout layoutEdit, RecyclerView recyclerView, TextView tvCancel,
        TextView tvDelete, TextView tvEdit, TextView tvMemory, TextView tvSelectAll, TextView titleText,
        View vLine) {
        super(bindingComponent, root, 6);
        this.layoutDelete = layoutDelete;
        this.ivBack = ivBack;
        this.layoutEdit = layoutEdit;
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMemory = tvMemory;
        this.tvSelectAll = tvSelectAll;
        this.titleText = titleText;
        this.vLine = vLine;
    }
}

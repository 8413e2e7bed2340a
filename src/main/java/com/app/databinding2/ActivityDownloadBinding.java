package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ui.download.DownloadActivity;
import com.google.android.material.tabs.TabLayout;
import com.movie.viewmodel2.DownloadManageViewModel;

/**
 * Base binding of activity_download: the views and the viewModel and activity variables. The impl
 * watches four LiveData slots (hasTasks, memoryInfo, editing, selectedCount).
 */
public abstract class ActivityDownloadBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    public DownloadManageViewModel viewModel;
    @Bindable
    public DownloadActivity activity;

    public ActivityDownloadBinding(Object bindingComponent, View root, ImageView closeButton,
        TabLayout tabLayout, TextView cancelButton, TextView confirmButton, TextView contentText,
        TextView hintText, ViewPager2 viewPager) {
        super(bindingComponent, root, 4);
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contentText = contentText;
        this.hintText = hintText;
        this.viewPager = viewPager;
    }
}

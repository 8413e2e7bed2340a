/*
 * Holds the topic screen's views and bindable variables for a subclass that performs the binding.
 * The views are an app bar, a banner ad view, a container, a swipe-refresh layout, back, share and
 * more icons, title, subtitle and count texts, and a divider. The variables are the activity and a
 * LiveData of the topic. Each view reference is final and set once in the constructor, while the
 * two variables stay plain fields for a subclass to assign.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.video.TopicActivity;
import com.common.ad.adview.BannerAdView;
import com.common.bean.TopicBean;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityTopicBinding extends ViewDataBinding {
    @NonNull
    public final BannerAdView bannerAdView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageShare;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final View divider;
    /**
     * Both variables start null, and nothing in this class reads or assigns them.
     */
    @Bindable
    public TopicActivity mActivity;
    @Bindable
    public MutableLiveData<TopicBean> mTopicLiveData;

    public ActivityTopicBinding(Object _bindingComponent, View _root
            , BannerAdView bannerAdView, AppBarLayout appBar, ConstraintLayout container
            , ImageView imageBack, ImageView imageShare, ImageView imageMore
            , SwipeRefreshLayout swipeRefresh, TextView textTitle, TextView textSubtitle
            , TextView textCount, View divider
    ) {
        // Passes 4 as ViewDataBinding's local field count, so a subclass can register up to four
        // observables by slot index and be told of their changes through onFieldChange.
        super(_bindingComponent, _root, 4);
        this.bannerAdView = bannerAdView;
        this.appBar = appBar;
        this.container = container;
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.imageMore = imageMore;
        this.swipeRefresh = swipeRefresh;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
        this.divider = divider;
    }
}

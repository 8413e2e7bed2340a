/*
 * Abstract binding for the video detail screen. It collects the player, ad banner, layouts,
 * images, lists, tabs and text fields, plus three nested bindings for included sub-layouts. Two
 * bindable variables, a DetailViewModel and the DetailActivity, are declared as fields with no
 * setters here. The constructor only stores each view it is given.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.video.DetailActivity;
import com.app.utils.LandLayoutVideo;
import com.movie.viewmodel2.DetailViewModel;
import com.common.ad.adview.BannerAdView;
import com.google.android.material.tabs.TabLayout;

public abstract class VideoDetailBinding extends ViewDataBinding {

    @NonNull
    public final BannerAdView adView;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout Group, which shows or hides its referenced views together through one
     * visibility setting.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView shareImage;
    /**
     * Nested bindings are ViewDataBinding instances in their own right; IntroBinding is the intro
     * block type declared alongside, with its own view model setter.
     */
    @NonNull
    public final IntroBinding introBinding;
    @NonNull
    public final RatingDetailBinding bottomBinding;
    @NonNull
    public final TitleLayoutBinding toolbarBinding;
    @NonNull
    public final LandLayoutVideo videoPlayer;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RecyclerView episodeList;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView directorText;
    @NonNull
    public final TextView actorText;
    @NonNull
    public final TextView castText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView yearText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView favText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final View divider;
    @Bindable
    public DetailViewModel viewModel;
    @Bindable
    public DetailActivity activity;

    /**
     * The parameters are positional and must match the order in which a subclass passes mapped
     * views. Swapping two views of the same type would compile but bind the wrong view.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, BannerAdView adView,
        ConstraintLayout topLayout, ConstraintLayout contentLayout, Group group,
        ImageView coverImage, ImageView avatarImage, ImageView thumbnail, ImageView backImage,
        ImageView shareImage, IntroBinding introBinding, RatingDetailBinding bottomBinding,
        TitleLayoutBinding toolbarBinding, LandLayoutVideo videoPlayer,
        ConstraintLayout bottomLayout, RecyclerView commentList, RecyclerView episodeList,
        RecyclerView recommendList, TabLayout tabs, TextView titleText, TextView ratingText,
        TextView directorText, TextView actorText, TextView castText, TextView typeText,
        TextView yearText, TextView descText, TextView favText, TextView downloadText, View divider) {
        // 15 reserves fifteen observable field slots in ViewDataBinding; it counts watched fields,
        // not views.
        super(_bindingComponent, _root, 15);
        this.adView = adView;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.thumbnail = thumbnail;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.introBinding = introBinding;
        this.bottomBinding = bottomBinding;
        this.toolbarBinding = toolbarBinding;
        this.videoPlayer = videoPlayer;
        this.bottomLayout = bottomLayout;
        this.commentList = commentList;
        this.episodeList = episodeList;
        this.recommendList = recommendList;
        this.tabs = tabs;
        this.titleText = titleText;
        this.ratingText = ratingText;
        this.directorText = directorText;
        this.actorText = actorText;
        this.castText = castText;
        this.typeText = typeText;
        this.yearText = yearText;
        this.descText = descText;
        this.favText = favText;
        this.downloadText = downloadText;
        this.divider = divider;
    }
}

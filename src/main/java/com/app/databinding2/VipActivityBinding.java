/*
 * Abstract binding for a VIP screen layout. It holds ten non-null views passed through its
 * constructor and four bindable references: a VipSchemeAdapter, a VipViewModel, a GlobalViewModel
 * under the name clickHandler, and the VipActivity.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.home.adapter.VipSchemeAdapter;
import com.app.ui2.VipActivity;
import com.movie.viewmodel2.VipViewModel;
import com.common.GlobalViewModel;

public abstract class VipActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Groups are ConstraintLayout helpers, so a visibility set on a group applies to every view it
     * references.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView priceText;

    /**
     * These bindable fields start as null until they are assigned.
     */
    @Bindable public VipSchemeAdapter adapter;
    @Bindable public VipViewModel viewModel;
    @Bindable public GlobalViewModel clickHandler;
    @Bindable public VipActivity activity;

    public VipActivityBinding(Object bindingComponent, View root,
                                 Button actionButton,
                                 ConstraintLayout rootLayout,
                                 Group contentGroup,
                                 Group emptyGroup,
                                 ImageView avatarImage,
                                 ImageView closeImage,
                                 ImageView badgeImage,
                                 RecyclerView recyclerView,
                                 TextView titleText,
                                 TextView priceText) {
        // Up to seven observable local fields can be tracked. The views are assigned in parameter
        // order, so callers must pass them in exactly this sequence.
        super(bindingComponent, root, 7);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.badgeImage = badgeImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}

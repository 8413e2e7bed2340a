/*
 * Holds the cast screen's views and bindable variables for a subclass that does the actual
 * binding. The views are four constraint-layout Groups, a cover image and a device list. The
 * variables are the activity, the device adapter and a LiveData count of selected items. The view
 * references are fixed at construction, and the three variables are plain mutable fields.
 */
package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.home.adapter.CastDeviceAdapter;
import com.app.ui.video.CastActivity;

public abstract class ActivityCastBinding extends ViewDataBinding {
    @NonNull
    public final Group groupVideo;
    @NonNull
    public final Group groupSearch;
    @NonNull
    public final Group groupPlay;
    @NonNull
    public final Group groupControl;
    @NonNull
    public final ImageView imageCover;
    @NonNull
    public final RecyclerView recyclerList;
    @Bindable
    public CastActivity mActivity;
    @Bindable
    public CastDeviceAdapter mAdapter;
    @Bindable
    public MutableLiveData<Integer> mSelectedCount;

    public ActivityCastBinding(Object _bindingComponent, View _root
        , Group groupVideo, Group groupSearch, Group groupPlay, Group groupControl, ImageView imageCover
        , RecyclerView recyclerList
    ) {
        // The 2 is the local field count given to ViewDataBinding. It reserves two slots that a
        // subclass can fill with observables by index.
        super(_bindingComponent, _root, 2);
        this.groupVideo = groupVideo;
        this.groupSearch = groupSearch;
        this.groupPlay = groupPlay;
        this.groupControl = groupControl;
        this.imageCover = imageCover;
        this.recyclerList = recyclerList;
    }
}

package com.app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ui.video.DetailActivity;
import com.app.utils.LandLayoutVideo;
import com.b.generated.callback.ClickCallback;
import com.common.ad.adview.BannerAdView;
import com.common.bean.MovieBean;
import com.google.android.material.tabs.TabLayout;
import com.movie.viewmodel2.DetailViewModel;
import com.norvonor.util.BindingAdapters;

import java.util.List;

/**
 * activity_detail: the movie's texts and cover, the favourite state, the season's episodes in the
 * main and fragment episode lists, the recommendations of DetailViewModel, and the actor panel
 * (shown while isLoading); the three included layouts, held by the page's binding_30, get the view
 * model too. LiveData slots: 0 movie, 1 isCollected, 2 and 3 serverEpisodes, 4 relatedMovies,
 * 5 isLoading. Dirty bits 0x1-0x10 slots 0-4, 0x20 viewModel (40), 0x40 activity (16), 0x80 full
 * rebind, 0x100 slot 5.
 */
public final class ActivityDetailBindingImpl extends VideoDetailBinding implements ClickCallback.ClickHandler {
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(31);
    static {
        sIncludes.setIncludes(30,
            new String[] {"include_show_ad_count_down", "include_detail_introduction", "actor_data"},
            new int[] {12, 11, 10},
            new int[] {R.layout.include_show_ad_count_down, R.layout.include_detail_introduction, R.layout.actor_data});
    }

    @NonNull
    public final LinearLayout rootLayout;
    public final ClickCallback backCallback;
    public final ClickCallback downloadCallback;
    public final ClickCallback collectCallback;
    public long mDirtyFlags = -1L;

    public ActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, null));
    }

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, (BannerAdView) b[1], (ConstraintLayout) b[2], (ConstraintLayout) b[3],
            (Group) b[4], (ImageView) b[5], (ImageView) b[6], (ImageView) b[7], (ImageView) b[8],
            (ImageView) b[9], (IntroBinding) b[10], (RatingDetailBinding) b[11], (TitleLayoutBinding) b[12],
            (LandLayoutVideo) b[13], (ConstraintLayout) b[14], (RecyclerView) b[15], (RecyclerView) b[16],
            (RecyclerView) b[17], (TabLayout) b[18], (TextView) b[19], (TextView) b[20], (TextView) b[21],
            (TextView) b[22], (TextView) b[23], (TextView) b[24], (TextView) b[25], (TextView) b[26],
            (TextView) b[27], (TextView) b[28], (View) b[29]);
        rootLayout = (LinearLayout) b[0];
        for (int i = 0; i < b.length; i++) {
            if (b[i] instanceof View) {
                ((View) b[i]).setTag(null);
            }
        }
        setContainedBinding(introBinding);
        setContainedBinding(bottomBinding);
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        backCallback = new ClickCallback(this, 1);
        downloadCallback = new ClickCallback(this, 2);
        collectCallback = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId) {
        DetailActivity activity = this.activity;
        if (activity == null) {
            return;
        }
        if (sourceId == 1) {
            activity.onBackPressed();
        } else if (sourceId == 3) {
            if (viewModel != null) viewModel.toggleCollect();
        } else {
            activity.showDownloadDialog();
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        long flag;
        if (40 == variableId) {
            viewModel = (DetailViewModel) variable;
            flag = 0x20L;
        } else if (16 == variableId) {
            activity = (DetailActivity) variable;
            flag = 0x40L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        introBinding.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        introBinding.invalidateAll();
        bottomBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return introBinding.hasPendingBindings() || bottomBinding.hasPendingBindings()
            || toolbarBinding.hasPendingBindings();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 5 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 5 ? 0x100L : 1L << localFieldId;
        }
        return true;
    }

    /** Moves observation slot onto the LiveData and returns its value. */
    private Object watch(int slot, LiveData<?> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewModel vm = this.viewModel;
        boolean all = (dirtyFlags & 0xa0L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            MovieBean movie = (MovieBean) watch(0, vm != null ? vm.getMovie() : null);
            if (movie != null) {
                TextViewBindingAdapter.setText(titleText, movie.getTitle());
                TextViewBindingAdapter.setText(ratingText, String.valueOf(movie.getScore()));
                TextViewBindingAdapter.setText(directorText, movie.getCountry());
                TextViewBindingAdapter.setText(actorText, movie.getCasts());
                TextViewBindingAdapter.setText(castText, movie.getDuration());
                TextViewBindingAdapter.setText(typeText, movie.getGenres());
                TextViewBindingAdapter.setText(yearText, movie.getVideoDate());
                TextViewBindingAdapter.setText(descText, movie.getDescription());
                BindingAdapters.loadImage(coverImage, movie.getCoverUrl(), null);
            }
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            Boolean collected = (Boolean) watch(1, vm != null ? vm.isCollected() : null);
            BindingAdapters.setSelectedState(favText, ViewDataBinding.safeUnbox(collected));
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            List<?> episodes = (List<?>) watch(2, vm != null ? vm.getServerEpisodes() : null);
            BindingAdapters.bindList(episodeList, vm != null ? vm.getMainEpisodeAdapter() : null, (List) episodes);
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            List<?> episodes = (List<?>) watch(3, vm != null ? vm.getServerEpisodes() : null);
            BindingAdapters.bindList(commentList, vm != null ? vm.getFragmentEpisodeAdapter() : null, (List) episodes);
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            List<?> movies = (List<?>) watch(4, vm != null ? vm.getRelatedMovies() : null);
            BindingAdapters.bindList(recommendList, vm != null ? vm.getRecommendAdapter() : null, (List) movies);
        }
        if (all || (dirtyFlags & 0x100L) != 0) {
            Boolean actorShown = (Boolean) watch(5, vm != null ? vm.isLoading() : null);
            BindingAdapters.setVisible(introBinding.getRoot(), ViewDataBinding.safeUnbox(actorShown));
        }
        if ((dirtyFlags & 0x20L) != 0 || (dirtyFlags & 0x80L) != 0) {
            introBinding.setVariable(40, vm);
            bottomBinding.setVariable(40, vm);
            toolbarBinding.setVariable(40, vm);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnClick(backImage, 0, backCallback);
            BindingAdapters.setOnClick(downloadText, 0, downloadCallback);
            BindingAdapters.setOnClick(favText, 0, collectCallback);
        }
        executeBindingsOn(introBinding);
        executeBindingsOn(bottomBinding);
        executeBindingsOn(toolbarBinding);
    }
}

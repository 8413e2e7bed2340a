package com.app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.home.HomeListFragment2;
import com.b.generated.callback.RefreshCallback;
import com.common.GlobalViewModel;
import com.common.bean.MovieBean;
import com.home.adapter.PlayRecordAdapter;
import com.movie.viewmodel2.MineViewModel;
import com.norvonor.util.BindingAdapters;

import java.util.List;

/**
 * fragment_mine: the play records list, the avatar that follows the VIP state, and pull to refresh
 * of the user info. LiveData slots: 0 viewModel.movies, 1 viewModel.avatarRes, 2 viewModel.loading.
 * Dirty bits: 0x1-0x4 those slots, 0x8 handler (16), 0x10 viewModel (40), 0x20 commonHandler (15),
 * 0x40 adapter (2), 0x80 full rebind.
 */
public final class FragmentMineBinding extends HomeBinding2 implements RefreshCallback.RefreshHandler {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RefreshCallback refreshCallback;
    public long mDirtyFlags = -1L;

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
            (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (Group) bindings[8],
            (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
            (ImageView) bindings[12], (SwipeRefreshLayout) bindings[13], (RecyclerView) bindings[14],
            (TextView) bindings[15], (TextView) bindings[16], (View) bindings[17]);
        rootLayout = (ConstraintLayout) bindings[0];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        refreshCallback = new RefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onRefresh2() {
        MineViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshUserInfo(false);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        long flag;
        if (16 == variableId) {
            handler = (HomeListFragment2) variable;
            flag = 0x8L;
        } else if (40 == variableId) {
            viewModel = (MineViewModel) variable;
            flag = 0x10L;
        } else if (15 == variableId) {
            commonHandler = (GlobalViewModel) variable;
            flag = 0x20L;
        } else if (2 == variableId) {
            adapter = (PlayRecordAdapter) variable;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MineViewModel viewModel = this.viewModel;
        LiveData<List<MovieBean>> movies = viewModel != null ? viewModel.getMovies() : null;
        LiveData<Integer> avatarRes = viewModel != null ? viewModel.getAvatarRes() : null;
        LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
        if ((dirtyFlags & 0xd1L) != 0) {
            updateLiveDataRegistration(0, movies);
            List<MovieBean> list = movies != null ? movies.getValue() : null;
            BindingAdapters.bindList(recyclerView, adapter, (List) list);
            BindingAdapters.setVisible(emptyLayout, list == null || list.isEmpty());
        }
        if ((dirtyFlags & 0x92L) != 0) {
            updateLiveDataRegistration(1, avatarRes);
            Integer res = avatarRes != null ? avatarRes.getValue() : null;
            if (res != null) {
                BindingAdapters.setImageResource(avatarImage, res);
            }
        }
        if ((dirtyFlags & 0x94L) != 0) {
            updateLiveDataRegistration(2, loading);
            BindingAdapters.setRefreshing(refreshLayout, ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnRefresh(refreshLayout, refreshCallback);
        }
    }
}

package com.app.databinding2;

import android.content.Intent;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.download.DownloadActivity;
import com.app.ui.home.MineFragment;
import com.app.ui.login.AccountLoginActivity;
import com.app.ui.settings.SettingsActivity;
import com.app.ui.video.MovieListActivity;
import com.app.ui2.VipActivity;
import com.b.generated.callback.ClickCallback;
import com.b.generated.callback.RefreshCallback;
import com.common.GlobalViewModel;
import com.common.bean.MovieBean;
import com.common.bean.UserBean;
import com.home.adapter.PlayRecordAdapter;
import com.movie.viewmodel2.MineViewModel;
import com.norvonor.util.BindingAdapters;

import java.util.List;

/**
 * fragment_mine: the play records list, the avatar that follows the VIP state, pull to refresh
 * of the user info, the account header, the links to VIP, history, collection, downloads and
 * settings, and the lost-URL text. LiveData slots: 0 viewModel.movies, 1 viewModel.avatarRes,
 * 2 viewModel.loading, 3 viewModel.lostUrlText, 4 commonHandler.userInfo.
 * Dirty bits: 0x1-0x4 the first three slots, 0x8 handler (16), 0x10 viewModel (40), 0x20
 * commonHandler (15), 0x40 adapter (2), 0x80 full rebind, 0x100 slot 3, 0x200 slot 4.
 */
public final class FragmentMineBindingImpl extends FragmentMineBinding implements RefreshCallback.RefreshHandler, ClickCallback.ClickHandler {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView recordsText;
    @NonNull
    public final TextView collectionText;
    @NonNull
    public final TextView downloadText;
    @NonNull
    public final TextView settingsText;
    @NonNull
    public final TextView lostUrlText;
    @NonNull
    public final RefreshCallback refreshCallback;
    @NonNull
    public final ClickCallback accountCallback;
    @NonNull
    public final ClickCallback vipCallback;
    @NonNull
    public final ClickCallback recordsCallback;
    @NonNull
    public final ClickCallback collectionCallback;
    @NonNull
    public final ClickCallback downloadCallback;
    @NonNull
    public final ClickCallback settingsCallback;
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
            (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (Group) bindings[8],
            (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
            (ImageView) bindings[12], (SwipeRefreshLayout) bindings[13], (RecyclerView) bindings[14],
            (TextView) bindings[15], (TextView) bindings[16], (View) bindings[17]);
        rootLayout = (ConstraintLayout) bindings[0];
        recordsText = (TextView) bindings[18];
        collectionText = (TextView) bindings[19];
        downloadText = (TextView) bindings[20];
        settingsText = (TextView) bindings[21];
        lostUrlText = (TextView) bindings[22];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        refreshCallback = new RefreshCallback(this, 1);
        accountCallback = new ClickCallback(this, 2);
        vipCallback = new ClickCallback(this, 3);
        recordsCallback = new ClickCallback(this, 4);
        collectionCallback = new ClickCallback(this, 5);
        downloadCallback = new ClickCallback(this, 6);
        settingsCallback = new ClickCallback(this, 7);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int id) {
        MineFragment handler = this.handler;
        FragmentActivity activity = handler != null ? handler.getActivity() : null;
        if (activity == null) {
            return;
        }
        switch (id) {
            case 2:
                // the login page when signed out; the header only shows the account otherwise
                if (!GlobalViewModel.sharedInstance.isLogin()) {
                    AccountLoginActivity.Launcher.launch(activity);
                }
                break;
            case 3:
                VipActivity.Companion.start(activity);
                break;
            case 4:
                MovieListActivity.Launcher.start(activity, 1);
                break;
            case 5:
                MovieListActivity.Launcher.start(activity, 2);
                break;
            case 6:
                DownloadActivity.Companion.start(activity, 0, null);
                break;
            case 7:
                SettingsActivityBindingImpl.startActivityChecked(activity, new Intent(activity, SettingsActivity.class));
                break;
        }
    }

    @Override
    public final void onRefresh2() {
        MineViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshUserInfo(true);
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        long flag;
        if (16 == variableId) {
            handler = (MineFragment) variable;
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
        if (localFieldId > 4 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId > 2 ? 0x100L << (localFieldId - 3) : 1L << localFieldId;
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
        LiveData<CharSequence> lostUrl = viewModel != null ? (LiveData) viewModel.getLostUrlText() : null;
        GlobalViewModel commonHandler = this.commonHandler;
        LiveData<UserBean> userInfo = commonHandler != null ? commonHandler.userInfo : null;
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
        if ((dirtyFlags & 0x190L) != 0) {
            updateLiveDataRegistration(3, lostUrl);
            TextViewBindingAdapter.setText(lostUrlText, lostUrl != null ? lostUrl.getValue() : null);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            updateLiveDataRegistration(4, userInfo);
            UserBean user = userInfo != null ? userInfo.getValue() : null;
            TextViewBindingAdapter.setText(titleText, user != null ? user.showAccount() : null);
            TextViewBindingAdapter.setText(subtitleText, user != null ? user.expireDate() : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdapters.setOnRefresh(refreshLayout, refreshCallback);
            BindingAdapters.setOnClick(headerLayout, 0, accountCallback);
            BindingAdapters.setOnClick(footerLayout, 0, vipCallback);
            BindingAdapters.setOnClick(recordsText, 0, recordsCallback);
            BindingAdapters.setOnClick(collectionText, 0, collectionCallback);
            BindingAdapters.setOnClick(downloadText, 0, downloadCallback);
            BindingAdapters.setOnClick(settingsText, 0, settingsCallback);
        }
    }
}

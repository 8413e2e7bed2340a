package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.VideoServerDialog;
import com.movie.viewmodel2.DetailViewModel;
import com.norvonor.util.BindingAdapters;

import java.util.List;

/**
 * dialog_video_server: shows the dialog's episode adapter with the main episodes (mode 0) or the
 * fragment episodes (other modes) of the detail view model, kept current through LiveData slot 0.
 * Dirty bits: 1 episode list, 2 dialog (id 39), 4 vm (id 40), 8 full rebind.
 */
public final class DialogVideoServerBinding extends com.app.databinding.DialogVideoServerBinding {
    public long mDirtyFlags = -1L;

    public DialogVideoServerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogVideoServerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        long flag;
        if (39 == variableId) {
            dialog = (VideoServerDialog) variable;
            flag = 2L;
        } else if (40 == variableId) {
            vm = (DetailViewModel) variable;
            flag = 4L;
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
            mDirtyFlags = 8L;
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
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        VideoServerDialog dialog = this.dialog;
        DetailViewModel vm = this.vm;
        MutableLiveData<? extends List<?>> episodes = null;
        if (vm != null) {
            episodes = dialog == null || dialog.getMode() == 0 ? vm.getMainEpisodes() : vm.getFragmentEpisodes();
        }
        updateLiveDataRegistration(0, episodes);
        List<?> list = episodes != null ? episodes.getValue() : null;
        RecyclerView.Adapter<?> adapter = dialog != null ? dialog.getAdapterLazy().getValue() : null;
        BindingAdapters.bindList(recyclerView, adapter, (List<Object>) list);
    }
}

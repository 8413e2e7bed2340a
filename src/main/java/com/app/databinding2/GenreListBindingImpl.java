/*
 * Binds a genre list whose root view is a RecyclerView. Setting the adapter or the genre list
 * marks a dirty bit and requests a rebind. executeBindings then passes both values together to
 * BindingAdapters.setRecyclerData. Bit 1 is genres, bit 2 the adapter and bit 4 a full invalidate,
 * so the mask 7 runs the update when any of them is set.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.home.adapter.GenreHotTextAdapter;
import com.norvonor.util.BindingAdapters;
import com.common.bean.GenreBean;

import java.util.List;

public final class GenreListBindingImpl extends GenreFilterBinding  {

    @NonNull
    public final RecyclerView recyclerView;
    public long dirtyFlags = -1L;

    public GenreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot and no id map are needed, because the root view is the only bound view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private GenreListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] object) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView)object[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setAdapter(@Nullable GenreHotTextAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Property id 2 for the adapter and id 8 for genres match the ids that setVariable
        // accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setGenres(@Nullable List<GenreBean> genres) {
        this.mGenres = genres;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Both fields are read after the flags are cleared, so a setter running mid-bind raises a
        // new bit and triggers another pass.
        List<GenreBean> genres = this.mGenres;
        GenreHotTextAdapter adapter = this.mAdapter;
        if((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setRecyclerData( recyclerView, adapter, genres);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone passes the mask 7, so a full rebind pushes the current adapter and list
            // even if neither setter has run; both may then be null.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        boolean variableSet = true;
        if(8 == variableId) {
            setGenres((List) var);
        } else if(2 == variableId) {
            setAdapter((GenreHotTextAdapter) var);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * No observables are registered, so field changes never cause a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a single RecyclerView to a TopicAdapter and a list of MovieBean. Either setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings then passes both current values
 * to BindingAdapters.bindData in one call, whichever of them changed.
 */
package com.app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.adapter.TopicAdapter;
import com.norvonor.util.BindingAdapters;
import com.common.bean.MovieBean;

import java.util.List;

public final class ItemRecyclerBinding extends MovieListBinding {

    /**
     * Bits: 0x1 movies, 0x2 adapter, 0x4 full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ItemRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, because the RecyclerView is itself the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ItemRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setAdapter(@Nullable TopicAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 2, the same id that setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setMovies(@Nullable List<MovieBean> movies) {
        this.movies = movies;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 matches the movies id in setVariable, while the dirty bit is 0x1.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Both ids go through the typed setters so that either path sets the same bits; other ids
        // return false.
        if (8 == variableId) {
            setMovies((java.util.List) variable);
        }
        else if (2 == variableId) {
            setAdapter((TopicAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // movies
        java.util.List<MovieBean> movies = this.movies;
        // adapter
        TopicAdapter adapter = this.adapter;

        // 0x7 covers every bit, so the adapter and the list are always rebound together, and null
        // values are passed on unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindData(this.recyclerView, adapter, movies);
        }
    }
}

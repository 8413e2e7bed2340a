/*
 * Binds a movie item. setMovie stores the bean and sets bit 0x1, invalidateAll sets the
 * full-rebind bit 0x2, and each requests a rebind. executeBindings takes and clears the bits under
 * the lock. If either bit is set, it loads the cover URL into the image view with a default mipmap
 * and writes the title into the text view.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.norvonor.util.BindingAdapters;
import com.common.bean.MovieBean;

public final class MovieItemBindingImpl extends MovieItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The card view has an id but no expression, so it gets slot 3 of the four mapped views
        // and is kept in no field.
        sViewsWithIds.put(R.id.cardView, 3);
    }

    public MovieItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MovieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cover.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is dropped.
                mDirtyFlags = 0x2L;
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
        // Id 4 selects the movie, the same id setMovie notifies; any other id leaves state
        // unchanged and returns false.
        if (4 == variableId) {
            setMovie((MovieBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMovie(@Nullable MovieBean Movie) {
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setMovie that arrives
            // during binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovieBean movie = mMovie;
        int imgDefaultMovieMipmap = 0;
        String movieCoverUrl = null;
        String movieTitle = null;

        // 0x3 covers the movie bit and the full-rebind bit. After setMovie alone the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so the views update.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.common.R.mipmap.img_default_movie
                imgDefaultMovieMipmap = com.common.R.mipmap.img_default_movie;

                // With a null movie both strings stay null, so the image adapter gets a null URL
                // with the default mipmap and the title is set to null.
                if (movie != null) {
                    // read movie.coverUrl
                    movieCoverUrl = movie.getCoverUrl();
                    // read movie.title
                    movieTitle = movie.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.cover, movieCoverUrl, imgDefaultMovieMipmap);
            TextViewBindingAdapter.setText(this.title, movieTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): movie
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a movie list item. A MovieBean fills the cover image, type and name texts, and a separate
 * title string fills the title text. setTitle sets bit 0x1, setMovie sets bit 0x2 and
 * invalidateAll sets bit 0x4, each followed by a rebind request. executeBindings takes and clears
 * the bits under the lock, updates the movie views when 0x6 matches and updates the title view
 * when 0x5 matches.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.norvonor.util.BindingAdapters;
import com.common.bean.MovieBean;

public final class MovieItemBindingImpl extends ItemMovieListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Unbound views with ids get slots 5 and 6 of the mapped array. Slots 0 to 4 are the root
        // and the four bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRadio, 5);
        sViewsWithIds.put(R.id.cardView, 6);
    }

    public long mDirtyFlags = -1;

    public MovieItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MovieItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match the view type at its slot in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);

        final CardView cardView = (CardView) bindings[6];

        coverImage.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        typeText.setTag(null);
        nameText.setTag(null);
        titleText.setTag(null);
        setRootTag(root);

        // Leaves only bit 0x4 pending, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void setMovie(@Nullable MovieBean movie) {
        this.movie = movie;
        synchronized(this) {
                mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
                mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int placeholder = 0;
        String t = title;
        MovieBean moviePojo = movie;
        String movieCover = null;
        String movieTitle = null;
        String movieType = null;

        // The placeholder is chosen only when movie views will be refreshed. With a null movie the
        // url and all three texts stay null and are still applied.
        if ((dirtyFlags & 0x6L) != 0) {
                placeholder = com.common.R.mipmap.img_default_movie;
                if (moviePojo != null) {
                    // read movie.title
                    movieTitle = moviePojo.getTitle();
                    // read movie.coverUrl
                    movieCover = moviePojo.getCoverUrl();
                    // read movie.type
                    movieType = moviePojo.getType();
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.coverImage, movieCover, placeholder);
            TextViewBindingAdapter.setText(this.typeText, movieType);
            TextViewBindingAdapter.setText(this.nameText, movieTitle);
        }
        // The title string updates on its own, independent of the movie: only when setTitle ran or
        // everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, t);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4, which falls inside both masks.
                mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 41 and 4 are the ones setTitle and setMovie pass to notifyPropertyChanged. Unknown
        // ids return false, so the caller can tell they were not taken.
        if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setMovie((MovieBean) variable);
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

}

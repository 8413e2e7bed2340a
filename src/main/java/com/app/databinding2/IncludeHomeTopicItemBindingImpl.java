/*
 * Binds one movie row. setMovie stores a MovieBean and sets bit 0x1, then executeBindings copies
 * its cover, title, date, genres and score into the views. The date, genre and score views are
 * hidden when they are empty or, for the score, not above zero. No LiveData is observed, so
 * updates arrive only through setMovie or setVariable, and invalidateAll's bit 0x2 forces one full
 * pass.
 */
package com.app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.norvonor.util.BindingAdapters;
import com.common.bean.MovieBean;

public final class IncludeHomeTopicItemBindingImpl extends MovieItemBindingBase  {

    /**
     * Slot 6 holds the card view, which has no expressions. With the bound views in slots 0 to 5,
     * this gives the array size of 7 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cardView, 6);
    }
    public long mDirtyFlags = -1L;

    public IncludeHomeTopicItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }
    private IncludeHomeTopicItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]);
        this.coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvDate.setTag(null);
        this.tvGenre.setTag(null);
        this.tvScore.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setMovie(@Nullable MovieBean Movie) {
        this.movie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovieBean movie = this.movie;
        // 0x3 covers both a new movie (0x1) and a full invalidate (0x2). Every view is updated
        // together under this one mask.
        long movieDirty = dirtyFlags & 0x3L;
        java.lang.String movieGenres = null;
        java.lang.String movieCoverUrl = null;
        java.lang.String movieGetVideoDate = null;
        java.lang.String movieTitle = null;
        java.lang.String movieScoreText = null;
        boolean movieGenresVisible = false;
        boolean movieScoreVisible = false;
        boolean movieVideoDateVisible = false;
        int placeholderRes = 0;

        if (movieDirty != 0) {
                // The placeholder is passed on every load, including when the movie is null and
                // the cover URL is null.
                placeholderRes = com.common.R.mipmap.img_default_movie;
                float movieScore = 0.0F;
                if (movie != null) {
                    movieGenres = movie.getGenres();
                    movieScore = movie.getScore();
                    movieCoverUrl = movie.getCoverUrl();
                    movieGetVideoDate = movie.getVideoDate();
                    movieTitle = movie.getTitle();
                }
                int genresLength = movieGenres != null ? movieGenres.length() : 0;
                // Example: a score of 7.5F gives the text "7.5" and shows tvScore. A score of 0.0F
                // gives "0.0" but stays hidden, because the score must be above zero.
                movieScoreText = String.valueOf(movieScore);
                movieScoreVisible = movieScore > 0.0F;
                int videoDateLength = movieGetVideoDate != null ? movieGetVideoDate.length() : 0;
                // Null and empty strings both give length 0, so either one hides its view. The
                // text is still set, to null or to the empty string.
                movieGenresVisible = genresLength > 0;
                movieVideoDateVisible = videoDateLength > 0;
        }

        if (movieDirty != 0) {
                BindingAdapters.loadImage(this.coverImage, movieCoverUrl, placeholderRes);
                BindingAdapters.setVisible(this.tvDate, movieVideoDateVisible);
                TextViewBindingAdapter.setText(this.tvDate, movieGetVideoDate);
                BindingAdapters.setVisible(this.tvGenre, movieGenresVisible);
                TextViewBindingAdapter.setText(this.tvGenre, movieGenres);
                BindingAdapters.setVisible(this.tvScore, movieScoreVisible);
                TextViewBindingAdapter.setText(this.tvScore, movieScoreText);
                TextViewBindingAdapter.setText(this.tvTitle, movieTitle);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (4 == variableId) {
            setMovie((MovieBean) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}

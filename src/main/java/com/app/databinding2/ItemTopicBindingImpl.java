/*
 * Binds one movie onto a topic item. setMovie stores the movie and marks bit 1, and invalidateAll
 * marks bit 2. executeBindings then derives text and visibility from the movie and pushes them
 * onto the image and five text views. Each optional label is hidden when its value is empty, so a
 * missing date, genre text or cast list, or a score that is not positive, shows nothing instead of
 * a blank label. The cover URL goes to BindingAdapters.loadImage together with a default image
 * resource.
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

public final class ItemTopicBindingImpl extends ItemTopicBinding  {

    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the card view is found by id, in slot 7; slots 0 to 6 come from tagged views.
        sViewsWithIds.put(R.id.cardView, 7);
    }

    public ItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }

    private ItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] object) {
        // The super constructor receives the image and five text views by slot. The card view from
        // slot 7 is resolved but not kept.
        super(bindingComponent, root, (ImageView)object[1], (TextView)object[3], (TextView)object[4], (TextView)object[5], (TextView)object[6], (TextView)object[2]);
        CardView cardView = (CardView)object[7];
        this.coverImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout)object[0];
        constraintLayout.setTag(null);
        this.videoDateText.setTag(null);
        this.genresText.setTag(null);
        this.castText.setTag(null);
        this.scoreText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setMovie(@Nullable MovieBean movie) {
        this.movie = movie;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Property id 4 matches the id that setVariable accepts for the movie.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MovieBean movie = this.movie;
        // These defaults apply when the movie is null: every string stays null, the score is 0 and
        // every optional label is hidden.
        String genres = null;
        int bindingValue = 0;
        boolean hasScore = false;
        boolean hasGenres = false;
        boolean hasVideoDate = false;
        boolean hasCasts = false;
        String coverUrl = null;
        String videoDate = null;
        String title = null;
        String scoreString = null;
        String castsLabel = null;

        // The mask 3 covers a movie change (bit 1) and a full invalidate (bit 2).
        if((dirtyFlags & 3L) != 0L) {
            bindingValue = com.common.R.mipmap.img_default_movie;
            float scoreValue = 0.0F;
            String casts = null;
            if(movie != null) {
                genres = movie.getGenres();
                scoreValue = movie.getScore();
                coverUrl = movie.getCoverUrl();
                videoDate = movie.getVideoDate();
                casts = movie.getCasts();
                title = movie.getTitle();
            }

            int genresLength = 0;
            if(genres != null) {
                genresLength = genres.length();
            }

            // A score of 0 still formats as "0.0", but hasScore is false so the label is hidden; a
            // score of 7.5 shows as "7.5".
            scoreString = String.valueOf(scoreValue);
            hasScore = scoreValue > 0.0F;
            // With null casts this produces "Actor: null", which stays hidden because hasCasts is
            // false; "A, B" becomes "Actor: A, B".
            castsLabel = "Actor: " + casts;
            int videoDateLength = 0;
            if(videoDate != null) {
                videoDateLength = videoDate.length();
            }

            hasGenres = genresLength > 0;
            hasVideoDate = videoDateLength > 0;
            hasCasts = casts != null && casts.length() > 0;
        }

        // Uses the same mask as the block above, so it pushes exactly the values computed there.
        if((dirtyFlags & 3L) != 0L) {
            BindingAdapters.loadImage(this.coverImage, coverUrl, bindingValue);

            BindingAdapters.setVisible(this.videoDateText, hasVideoDate);
            TextViewBindingAdapter.setText(this.videoDateText, videoDate);

            BindingAdapters.setVisible(this.genresText, hasGenres);
            TextViewBindingAdapter.setText(this.genresText, genres);

            BindingAdapters.setVisible(this.castText, hasCasts);
            TextViewBindingAdapter.setText(this.castText, castsLabel);

            BindingAdapters.setVisible(this.scoreText, hasScore);
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Assigning bit 2 drops a pending bit 1, which is harmless because both bits pass the
            // same mask.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object var) {
        boolean variableSet = true;
        if(4 == variableId) {
            setMovie((MovieBean) var);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds one movie item layout to a MovieBean. setMovie stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings later reads the bean once and pushes poster, icons, subtitle,
 * rating and text into the views. mDirtyFlags is the state shared by the setters, invalidateAll
 * and executeBindings, and it is only touched under the binding's own lock. All view updates sit
 * in one block, so any change to the movie rebinds every view.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.app.R
import com.norvonor.util.BindingAdapters
import com.common.R as CommonR
import com.common.bean.MovieBean

class ItemMovieBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : MovieItemBinding(bindingComponent, view, bindings[1] as ImageView, bindings[3] as ImageView, bindings[7] as TextView, bindings[6] as TextView) {
    /**
     * Bit 0x1 marks a new movie and bit 0x2 a full invalidate. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings clears the flags.
     */
    var mDirtyFlags = -1L
    val ivCamera: ImageView
    val tvSubtitle: TextView
    val tvRating: TextView

    /**
     * mapBindings fills nine slots, 0 through 8. Slot 8 is the card view registered in
     * sViewsWithIds, and the other slots are read by index in the primary constructor and init.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds))

    init {
        posterImage.tag = null
        favoriteIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        ivCamera = bindings[2] as ImageView
        ivCamera.tag = null
        tvSubtitle = bindings[4] as TextView
        tvSubtitle.tag = null
        tvRating = bindings[5] as TextView
        tvRating.tag = null
        titleText.tag = null
        ratingText.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            else -> false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 28 is accepted. setMovie announces its change with the same id, so the
        // two numbers must stay equal.
        if (28 == variableId) {
            setMovie(variable as MovieBean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setMovie(Movie: MovieBean?) {
        this.movie = Movie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and cleared in one locked step, so a setMovie that arrives during
        // binding sets a fresh bit and schedules another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var MovieGenres: String? = null
        var MovieTypeEqualsTVAndMovieIsNewEquals1 = false
        var MovieCoverUrl: String? = null
        var MovieIsNew = 0
        var MovieTitle: String? = null
        var tvSubtitleIntJavaLangStringLength = 0
        var MovieTypeEqualsTV_1: String? = null
        var stringOfDrawableCommonMipmapImgDefaultMovie = 0
        var MovieScore = 0.0f
        var MovieScoreGtZero = false
        var stringOfMovieScore: String? = null
        var movieTagJavaLangStringEqualCAM = false
        var MovieIsNewEquals1 = false
        var typeJavaLangStringEqualTypeTV = false
        if (dirtyFlags and 0x3L != 0x0L) {
            // The placeholder is passed to bindImage on every pass, so with a null movie the
            // poster gets a null URL together with this default image.
            stringOfDrawableCommonMipmapImgDefaultMovie = CommonR.mipmap.img_default_movie
            // With a null movie every local keeps its default, including score 0, false flags and
            // a null subtitle, which hides the rating, subtitle, favorite and camera views.
            if (movie != null) {
                movieTagJavaLangStringEqualCAM = movie!!.tag == "CAM"
                MovieGenres = movie!!.genres
                // Only TV items get a subtitle: type "TV" with duration "45 min" gives "45 min",
                // and any other type gives an empty string.
                MovieTypeEqualsTV_1 = if (movie!!.type == "TV") movie!!.duration else ""
                MovieTypeEqualsTVAndMovieIsNewEquals1 = movie!!.type == "TV" && movie!!.isNew == 1
                MovieCoverUrl = movie!!.coverUrl
                MovieScore = movie!!.score
                MovieIsNew = movie!!.isNew
                MovieTitle = movie!!.title
            }
            tvSubtitleIntJavaLangStringLength = if (MovieTypeEqualsTV_1 != null) MovieTypeEqualsTV_1.length else 0
            // A score of 0.0 hides the rating, while 7.5 shows it with the text "7.5" from
            // toString.
            MovieScoreGtZero = MovieScore > 0
            stringOfMovieScore = MovieScore.toString()
            MovieIsNewEquals1 = MovieIsNew == 1
            // The subtitle is visible only when its text is non-empty, that is, a TV item with a
            // non-empty duration.
            typeJavaLangStringEqualTypeTV = tvSubtitleIntJavaLangStringLength > 0
        }
        if (dirtyFlags and 0x3L != 0x0L) {
            BindingAdapters.bindImage(posterImage, MovieCoverUrl, stringOfDrawableCommonMipmapImgDefaultMovie)
            BindingAdapters.bindVisible(favoriteIcon, MovieTypeEqualsTVAndMovieIsNewEquals1)
            BindingAdapters.bindVisible(ivCamera, movieTagJavaLangStringEqualCAM)
            BindingAdapters.bindHighlightBackground(tvSubtitle, MovieIsNewEquals1)
            BindingAdapters.bindHighlightTextColor(tvSubtitle, MovieIsNewEquals1)
            BindingAdapters.bindVisible(tvSubtitle, typeJavaLangStringEqualTypeTV)
            TextViewBindingAdapter.setText(tvSubtitle, MovieTypeEqualsTV_1)
            BindingAdapters.bindVisible(tvRating, MovieScoreGtZero)
            TextViewBindingAdapter.setText(tvRating, stringOfMovieScore)
            TextViewBindingAdapter.setText(titleText, MovieGenres)
            TextViewBindingAdapter.setText(ratingText, MovieTitle)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.cardView, 8)
        }
    }
}

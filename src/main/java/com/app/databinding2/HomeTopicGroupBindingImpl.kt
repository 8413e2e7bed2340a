/*
 * Binds a topic group row made of a count label and three included movie item layouts, each fed
 * one MovieBean. Setters store a value, OR its bit into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the mask, hands the movies to the left, centre and right item
 * bindings and sets their visibility. It then sets the label's text and background and runs the
 * three child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * three children, so the group and its items stay in step.
 */
package com.app.databinding2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.app.R
import com.norvonor.util.BindingAdapters
import com.common.bean.MovieBean

/**
 * Slots 2, 3 and 4 hold the included item bindings that sIncludes places there, slot 1 the count
 * label, and slot 0 the root whose tag init clears.
 */
class HomeTopicGroupBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MovieDetailBinding(
    component, view,
    bindings[2] as IncludeHomeTopicItemBindingImpl?,
    bindings[3] as IncludeHomeTopicItemBindingImpl?,
    bindings[4] as IncludeHomeTopicItemBindingImpl?,
    bindings[1] as TextView?
) {
    /**
     * Bits 0x1, 0x2 and 0x4 come from the included bindings; then 0x8 movie, 0x10 hotMovie, 0x20
     * recommendMovie, 0x40 title, 0x80 index and 0x100 full rebind.
     */
    var mDirtyFlags: Long = -1

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(component, view, 5, sIncludes, null)
    )

    init {
        // Registers each included binding as contained in this one before the first invalidateAll
        // reaches them.
        setContainedBinding(this.layoutLeft)
        setContainedBinding(this.layoutCenter)
        setContainedBinding(this.layoutRight)
        (bindings[0] as ConstraintLayout).tag = null
        this.tvCount.tag = null
        setRootTag(view)
        invalidateAll()
    }

    protected override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val hotMovie = this.hotMovie
        val movie = this.movie
        val recommendMovie = this.recommendMovie
        val title = this.title
        val index = this.index
        // 0x100 is set by invalidateAll and rebinds everything
        val movieIsNull = dirtyFlags and 0x108L != 0L && movie == null
        val recommendMovieIsNull =
            dirtyFlags and 0x120L != 0L && recommendMovie == null
        val hotMovieIsNull = dirtyFlags and 0x110L != 0L && hotMovie == null
        // A null index unboxes to 0, and setBackgroundResource(0) removes the label's background.
        val indexUnboxed = if (dirtyFlags and 0x180L != 0L) ViewDataBinding.safeUnbox(index) else 0
        // Example: setMovie(null) leaves the mask at 0x8, so only this movie branch runs. It
        // clears the left item's movie and passes true to setInvisibleState, while the centre and
        // right items keep their current state.
        if (dirtyFlags and 0x108L != 0L) {
            layoutLeft.setMovie(movie)
            BindingAdapters.setInvisibleState(layoutLeft.root, movieIsNull)
        }
        if (dirtyFlags and 0x120L != 0L) {
            layoutCenter.setMovie(recommendMovie)
            BindingAdapters.setInvisibleState(layoutCenter.root, recommendMovieIsNull)
        }
        if (dirtyFlags and 0x110L != 0L) {
            layoutRight.setMovie(hotMovie)
            BindingAdapters.setInvisibleState(layoutRight.root, hotMovieIsNull)
        }
        if (dirtyFlags and 0x180L != 0L) {
            // The index is used directly as a drawable resource id for the label background.
            this.tvCount.setBackgroundResource(indexUnboxed)
        }
        if (dirtyFlags and 0x140L != 0L) {
            TextViewBindingAdapter.setText(this.tvCount, title)
        }
        // The children run after the setMovie calls above, so new movies reach their views in this
        // same pass.
        executeBindingsOn(layoutLeft)
        executeBindingsOn(layoutCenter)
        executeBindingsOn(layoutRight)
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        // Cascades the full rebind so every item view is redrawn along with the group.
        layoutLeft.invalidateAll()
        layoutCenter.invalidateAll()
        layoutRight.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in any child also counts, so the group reports true while an item still
        // needs a pass.
        return if (this.layoutLeft.hasPendingBindings()) {
            true
        } else this.layoutCenter.hasPendingBindings() || this.layoutRight.hasPendingBindings()
    }

    /**
     * Maps each id to its setter; unknown ids return false and leave the mask untouched.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setMovie(variable as MovieBean?)
        } else if (7 == variableId) {
            setHotMovie(variable as MovieBean?)
        } else if (6 == variableId) {
            setRecommendMovie(variable as MovieBean?)
        } else if (36 == variableId) {
            setTitle(variable as String?)
        } else if (3 == variableId) {
            setIndex(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Every setter follows one pattern: store the value, mark its bit under the lock, notify
     * observers of the property id, then request a rebind.
     */
    override fun setHotMovie(hotMovie: MovieBean?) {
        this.hotMovie = hotMovie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setMovie(movie: MovieBean?) {
        this.movie = movie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setRecommendMovie(recommendMovie: MovieBean?) {
        this.recommendMovie = recommendMovie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    override fun setIndex(index: Int?) {
        this.index = index
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(3)
        super.requestRebind()
    }

    /**
     * Local ids 0 to 2 stand for the three included bindings; a fieldId 0 change sets 0x1, 0x2 or
     * 0x4, and anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                `object` as IncludeHomeTopicItemBindingImpl?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                `object` as IncludeHomeTopicItemBindingImpl?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                `object` as IncludeHomeTopicItemBindingImpl?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Each child gets the same owner, so LiveData in the child bindings follows this group's
        // lifecycle.
        this.layoutLeft.lifecycleOwner = lifecycleOwner
        this.layoutCenter.lifecycleOwner = lifecycleOwner
        this.layoutRight.lifecycleOwner = lifecycleOwner
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts

        init {
            // Five slots in all; under root index 0 the three include_home_topic_item layouts go
            // into slots 2, 3 and 4, which the constructor casts to layoutLeft, layoutCenter and
            // layoutRight.
            sIncludes = ViewDataBinding.IncludedLayouts(5)
            sIncludes.setIncludes(
                0,
                arrayOf<String?>("include_home_topic_item", "include_home_topic_item", "include_home_topic_item"),
                intArrayOf(2, 3, 4),
                intArrayOf(
                    R.layout.include_home_topic_item,
                    R.layout.include_home_topic_item,
                    R.layout.include_home_topic_item
                )
            )
        }
    }
}

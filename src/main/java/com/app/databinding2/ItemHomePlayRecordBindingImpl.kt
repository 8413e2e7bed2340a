/*
 * Binds a MovieBean and a separate title string to a list-item layout with a cover image, a badge
 * image and two text views. Each setter stores its value, ORs a dirty bit under the object's lock
 * and requests a rebind. executeBindings later snapshots and clears those bits under the same lock
 * and updates only the views whose inputs changed. The movie drives the cover, badge and name
 * text, while the title drives only the second text view.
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
import com.common.bean.MovieBean

class ItemHomePlayRecordBindingImpl private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : ItemHomePlayRecordBinding(component, view, bindings[1] as ImageView, bindings[4] as TextView) {
    var mDirtyFlags: Long = -1
    val mboundView2: TextView
    val mboundView3: ImageView

    /**
     * mapBindings fills six slots: indexes 0 to 4 come from views in the layout, and index 5 is
     * the view with id cardView, as registered in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, sViewsWithIds))

    init {
        this.coverImage.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        mboundView2 = bindings[2] as TextView
        mboundView2.tag = null
        mboundView3 = bindings[3] as ImageView
        mboundView3.tag = null
        this.nameText.tag = null
        setRootTag(view)
        // invalidateAll replaces the -1 start value with 0x4, so the first executeBindings
        // refreshes every view.
        invalidateAll()
    }

    public override fun executeBindings() {
        var mFlags: Long = 0
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            mFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var moviecoverUrl: String? = null
        var bindingRootimgBackgroundPlaceholder: Int = 0
        var movieTitle: String? = null
        var movieTagInt: Boolean = false

        val tSeptitle: String? = title
        val tSept: MovieBean? = movie
        // dirty bits: 0x1 movie, 0x2 title, 0x4 full rebind
        if ((mFlags and 0x5L) != 0L) {
            bindingRootimgBackgroundPlaceholder = com.common.R.mipmap.img_default_movie
            // With a null movie, the URL, title and badge flag keep their defaults: the cover gets
            // only the placeholder, the badge gets false and the name text gets null. The badge
            // flag is true only for a tag exactly equal to "CAM".
            if (tSept != null) {
                // read movie.tag
                val tSeptag: String? = tSept.tag
                // read movie.coverUrl
                moviecoverUrl = tSept.coverUrl

                // read "CAM".equals(movie.tag)
                movieTagInt = "CAM".equals(tSeptag)
                // read movie.title
                movieTitle = tSept.title
            }
        }
        if ((mFlags and 0x5L) != 0L) {
            BindingAdapters.loadImage(this.coverImage, moviecoverUrl, bindingRootimgBackgroundPlaceholder)
            BindingAdapters.setVisible(this.mboundView3, movieTagInt)
            TextViewBindingAdapter.setText(this.nameText, movieTitle)
        }
        // 0x6 matches a title change or a full rebind. After only setTitle the flags are 0x2,
        // which fails the 0x5 test, so the cover and badge are not reloaded.
        if ((mFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, tSeptitle)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false;

    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any pending 0x1 or 0x2 bit, but 0x4 alone passes
            // both masks.
            mDirtyFlags = 0x4L
        }
        requestRebind();
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true;
        // Unknown ids return false, so the caller can tell the variable was not handled here.
        if (28 == variableId) {
            setMovie(variable as MovieBean?)
        }
        else if (41 == variableId) {
            setTitle(variable as String?)
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    override fun setMovie(Movie: MovieBean?) {
        this.movie = Movie
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    override fun setTitle(Title: String?) {
        this.title = Title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false;
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.cardView, 5)
        }
    }
}

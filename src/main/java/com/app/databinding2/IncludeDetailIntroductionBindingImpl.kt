/*
 * Binds a movie introduction layout to a DetailViewModel. The movie LiveData supplies a title, a
 * year-and-genre line, a description and a score. The actors LiveData, together with
 * playerAdapter, fills a RecyclerView, and tapping the cover unmutes. The dirty bits are 1 for
 * movie, 2 for actors, 4 for viewModel and 8 for a full rebind. The change handlers and
 * setViewModel set them under a lock, and executeBindings clears them, re-reading and rewriting
 * only the groups whose bits are set.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.RatingBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.BR
import com.app.R
import com.app.adapter.video.ActorAdapter
import com.b.generated.callback.ClickCallback
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.BindingAdapters
import com.common.bean.ActorBean
import com.common.bean.MovieBean

@Suppress("UNCHECKED_CAST")
class IncludeDetailIntroductionBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    RatingDetailBinding(component, root, bindings[3] as RatingBar, bindings[6] as RecyclerView, bindings[2] as TextView, bindings[4] as TextView, bindings[5] as TextView, bindings[7] as TextView, bindings[9] as View), ClickCallback.ClickHandler {

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 8.
     */
    private var _mDirtyFlags: Long = -1L

    val ivCover: ImageView

    val coverClickCallback: ClickCallback?
    init {
        (bindings[0] as ScrollView).setTag(null)
        this.ivCover = bindings[1] as ImageView
        this.ivCover.setTag(null)
        this.ratingBar.setTag(null)
        this.recyclerView.setTag(null)
        this.countView.setTag(null)
        this.priceView.setTag(null)
        this.nameView.setTag(null)
        this.descriptionView.setTag(null)
        setRootTag(root)
        // onItemClick reacts the same way to every id.
        coverClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills 11 slots: 0 to 7 from tagged views and 8 to 10 from sViewsWithIds. Slot 9,
     * registered for R.id.v_actor_line, goes to the base class as a plain View.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, sViewsWithIds))


    /**
     * Any click calls setMuted(false), but only while a viewModel is set.
     */
    override fun onItemClick(v: Int) {
        var viewModel = viewModel
        if (viewModel != null) {
            viewModel.setMuted(false)
        }
    }

    override fun setViewModel(viewModel: DetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            _mDirtyFlags = _mDirtyFlags or 4L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Declared outside the branches because the rating bar is written from it later. It stays
        // 0 when the movie group is not re-read, but the rating is then not written either, since
        // both use mask 13.
        var detailBeanScore: Float = 0F

        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _mDirtyFlags
            _mDirtyFlags = 0
        }
        var audioV = false
        var audioV1: String? = null
        var audioItemAdapter: ActorAdapter? = null
        var audioLiveDataValueGet11: List<ActorBean>? = null
        var viewModel: DetailViewModel? = viewModel
        var countVString: String? = null
        var nameVString: String? = null
        var descriptionVString: String? = null
        // 0xf means any of the four bits. Mask 14 re-reads actors and the adapter on actors,
        // viewModel or full changes; mask 13 re-reads the movie on movie, viewModel or full
        // changes.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 14L) != 0L) {
                var audioLiveDataValueGet10: MutableLiveData<List<ActorBean>?>? = viewModel?.actors

                audioItemAdapter = viewModel?.playerAdapter
                // Actors use local id 1, matching onFieldChange.
                updateLiveDataRegistration(1, audioLiveDataValueGet10)

                audioLiveDataValueGet11 = audioLiveDataValueGet10?.value
            }
            if ((dirtyFlags and 13L) != 0L) {
                var mutableLiveData: MutableLiveData<MovieBean>? = viewModel?.movie
                updateLiveDataRegistration(0, mutableLiveData)
                var detailBean: MovieBean? = mutableLiveData?.value


                if (detailBean != null) {

                    countVString = detailBean.title

                    var videoDate = detailBean.videoDate
                    // 获取第一个"-"的位置
                    var i = videoDate.indexOf("-")
                    // The year part is the text before the first '-', or empty when the date has
                    // none.
                    var elapsedTime = if (i >= 0) {
                        videoDate.substring(0, i)
                    } else {
                        ""
                    }

                    // Commas in genres become " · ", and the result is appended to the year part.
                    // Example: videoDate "X-Y" with genres "Drama,Crime" gives "X · Drama ·
                    // Crime". A videoDate without '-' gives just "Drama · Crime", and blank genres
                    // leave "X".
                    if (!detailBean.genres.isBlank()) {
                        elapsedTime = if (!elapsedTime.isBlank()) "$elapsedTime · ${detailBean.genres.replace(",", " · ")}"
                        else detailBean.genres.replace(",", " · ")
                    }
                    nameVString = elapsedTime
                    descriptionVString = detailBean.description
                    detailBeanScore = detailBean.score

                } else {
                    // A missing movie gives score 0, which hides the rating bar and score text;
                    // the title, genre line and description become null and are cleared.
                    detailBeanScore = 0.0f
                }
                // The score text is the raw float, so 8.4 shows as "8.4". Both score views are
                // visible only for a score above 0.
                audioV1 = detailBeanScore.toString()
                audioV = detailBeanScore > 0.0f
            }
        }

        if ((dirtyFlags and 8L) != 0L) {
            BindingAdapters.bindClick(ivCover, 0, coverClickCallback)
        }
        if ((dirtyFlags and 13L) != 0L) {
            BindingAdapters.setVisible(ratingBar, audioV)
            // The rating bar shows half the score, so 8.4 becomes 4.2.
            RatingBarBindingAdapter.setRating(ratingBar, detailBeanScore / 2)
            TextViewBindingAdapter.setText(countView, countVString)
            BindingAdapters.setVisible(priceView, audioV)
            TextViewBindingAdapter.setText(priceView, audioV1)
            TextViewBindingAdapter.setText(nameView, nameVString)
            TextViewBindingAdapter.setText(descriptionView, descriptionVString)
        }
        if ((dirtyFlags and 14L) != 0L) {
            // bindAdapter receives the adapter and the current actor list together.
            BindingAdapters.bindAdapter(recyclerView, audioItemAdapter, audioLiveDataValueGet11)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _mDirtyFlags != 0L
        }
    }

    /**
     * Resets the mask to 8, which every write mask includes, so one pass refreshes everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _mDirtyFlags = 8L
        }
        super.requestRebind()
    }

    /**
     * Ids 0 and 1 are the ones passed to updateLiveDataRegistration for movie and actors.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelMovie(`object` as MutableLiveData<MovieBean>, fieldId)
            1 -> return onChangeViewModelActors(`object` as MutableLiveData<List<String?>?>, fieldId)
        }
        return false
    }

    /**
     * Only BR._all, the id LiveData changes carry, sets the movie bit.
     */
    private fun onChangeViewModelMovie(viewModelMovie: MutableLiveData<MovieBean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelActors(viewModelActors: MutableLiveData<List<String?>?>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 40, routed to setViewModel, is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (40 == variableId) {
            setViewModel(variable as DetailViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    companion object {

        /**
         * Ids of views without expressions, captured into slots 8 to 10.
         */
        @JvmField val sViewsWithIds: SparseIntArray?= SparseIntArray()
        
        init {
            sViewsWithIds!!.put(R.id.textView31, 8)
            sViewsWithIds.put(R.id.v_actor_line, 9)
            sViewsWithIds.put(R.id.textView35, 10)
        }
    }
}

/*
 * Binds an actor detail layout to a DetailViewModel. The selected actor's avatar, name and
 * introduction fill the header, and the view model's actor list adapter feeds the RecyclerView and
 * the empty view. The dirty bits are 1 for the selectedActor LiveData, 2 for the viewModel and 4
 * for a full rebind. The change handler and setViewModel set them; executeBindings consumes them
 * in one pass, re-registering the LiveData observer and writing only the affected views.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.app.BR
import com.app.R
import com.home.adapter.TypedContentAdapter
import com.b.generated.callback.ClickCallback
import com.b.utils.custom.ExpandableTextView
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.util.BindingAdapters
import com.norvonor.util.ImageLoader
import com.common.bean.ActorBean
import com.common.view.NoDataView

@Suppress("UNCHECKED_CAST","DEPRECATION")
class ActorDetailBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) :
    IntroBinding(
        component, root, bindings[1] as ImageView,
        bindings[6] as NoDataView,
        bindings[5] as RecyclerView,
        bindings[4] as ExpandableTextView,
        bindings[3] as TextView,
    ), ClickCallback.ClickHandler {
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 4.
     */
    private var _mDirtyFlags: Long = -1L

    val ivHead: ImageView

    val headClickCallback: ClickCallback?

    init {
        // Clearing these tags removes the markers mapBindings used to find slots 0 to 6.
        this.cover.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        this.ivHead = bindings[2] as ImageView
        this.ivHead.setTag(null)
        this.emptyView.setTag(null)
        this.recyclerView.setTag(null)
        this.introText.setTag(null)
        this.title.setTag(null)
        setRootTag(root)
        // onItemClick handles every id the same way.
        headClickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills a 14-slot array: slots 0 to 6 come from tagged views and 7 to 13 from
     * sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 14, null, sViewsWithIds)
    )


    /**
     * A cover click clears the view model's loading state; nothing happens while no viewModel is
     * set.
     */
    override fun onItemClick(v: Int) {
        var viewModel = viewModel
        if (viewModel != null) {
            viewModel.setLoading(false)
        }
    }

    /**
     * Bit 2 makes the next pass re-read selectedActor and the adapter from the new model.
     */
    override fun setViewModel(viewModel: DetailViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            _mDirtyFlags = _mDirtyFlags or 2L
        }
        notifyPropertyChanged(40)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = _mDirtyFlags
            _mDirtyFlags = 0
        }
        var cast: List<ActorBean>? = null
        var head = 0
        var introduce: String? = null
        var avatar: String? = null
        var name: String? = null
        var detailBean: ActorBean? = null

        var castAdapter: TypedContentAdapter? = null
        var viewModel: DetailViewModel? = viewModel
        // Mask 7 covers all three bits, so selectedActor is re-read and re-registered under id 0
        // on any change. A null actor leaves avatar, name and introduction null, so the text views
        // are cleared and only the default image is supplied.
        if ((dirtyFlags and 7L) != 0L) {
            head = R.mipmap.img_app_hand_default
            var selectedActor = viewModel?.selectedActor
            updateLiveDataRegistration(0, selectedActor)
            detailBean = selectedActor?.value
            if (detailBean != null) {
                introduce = detailBean.introduce
                avatar = detailBean.avatar
                name = detailBean.name
            }
            // The adapter is fetched only for viewModel or full rebinds (mask 6), because an actor
            // change alone does not replace it.
            if ((dirtyFlags and 6L) != 0L && viewModel != null) {
                castAdapter = viewModel.actorListAdapter
            }
        }

        if ((dirtyFlags and 4L) != 0L) {
            // Runs only on a full rebind (bit 4), so the click binding is attached once.
            BindingAdapters.bindClick(cover, 0, headClickCallback)

        }
        if ((dirtyFlags and 7L) != 0L) {
            // The image is loaded from the avatar field; the default resource is passed as the
            // fallback.
            ImageLoader.loadImageResource(ivHead, avatar, head)
            TextViewBindingAdapter.setText(introText, introduce)
            TextViewBindingAdapter.setText(title, name)
        }
        if ((dirtyFlags and 6L) != 0L) {
            // The empty view is linked only when an adapter exists; with a null adapter this pass
            // leaves it untouched.
            castAdapter?.let { emptyView.setPagingAdapter(it) }
            BindingAdapters.bindAdapter(recyclerView, castAdapter, cast)
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return _mDirtyFlags != 0L
        }
    }

    /**
     * Resets the mask to 4; every write mask here includes 4, so one pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            _mDirtyFlags = 4L
        }
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Id 0 matches the updateLiveDataRegistration call for selectedActor.
            0 -> return selectedActor(`object` as MutableLiveData<ActorBean>, fieldId)
        }
        return false
    }

    /**
     * Only BR._all, the id LiveData changes carry, sets bit 1.
     */
    private fun selectedActor(actor: MutableLiveData<ActorBean>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                _mDirtyFlags = _mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Only variable id 40 is accepted; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val changed: Boolean
        if (40 == variableId) {
            setViewModel(variable as DetailViewModel?)
            changed = true
        } else changed = false
        return changed
    }

    companion object {

        /**
         * Ids of views without expressions, captured into slots 7 to 13.
         */
        @JvmField val sViewsWithIds: SparseIntArray? = SparseIntArray()

        init {
            sViewsWithIds!!.put(R.id.textView31, 7)
            sViewsWithIds.put(R.id.cl_head, 8)
            sViewsWithIds.put(R.id.iv_actor_head, 9)
            sViewsWithIds.put(R.id.cl_movie_more, 10)
            sViewsWithIds.put(R.id.tvName, 11)
            sViewsWithIds.put(R.id.textView3, 12)
            sViewsWithIds.put(R.id.constraintLayout, 13)
        }
    }
}

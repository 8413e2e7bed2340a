/*
 * Binds a two-button confirmation layout to a SwitchDialog. The constructor maps six views and
 * passes slots 1 and 2 to the parent as titleText and messageText. It also creates two
 * ClickCallback objects whose ids route clicks into onItemClick. executeBindings attaches those
 * callbacks only on the full-invalidation pass. The dialog variable is read only at click time, so
 * a click made before setVariable does nothing.
 */
package com.app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.R
import com.app.dialog.SwitchDialog
import com.app.ui.video.DetailActivity
import com.norvonor.util.BindingAdapters
import com.b.generated.callback.ClickCallback

class DialogSwitchBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) :
    ConfirmDialogBinding(bindingComponent, root, bindings[1] as TextView,
        bindings[2] as TextView
    ),
    ClickCallback.ClickHandler {

    private val callback1: ClickCallback
    private val callback2: ClickCallback

    // dirty flag bits: 0x1 dialog, 0x2 all
    private var mDirtyFlags: Long = -1
    /**
     * Sets only the 0x2 bit, which is the one executeBindings checks before attaching the click
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Accepts only id 39; any other id returns false, so the caller knows this layout has no such
     * variable. Setting the dialog marks 0x1, which executeBindings never reads, so no view
     * changes; the handlers use the new dialog on their next click.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 39 is the binding variable id of the dialog
        if (39 == variableId) {
            this.dialog = variable as SwitchDialog?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(39)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }


    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 6,
            null, sViewsWithIds
        )
    )

    /**
     * The callbacks are created before invalidateAll so the first binding pass can attach them.
     */
    init {
        val imgWarning = bindings[3] as ImageView
        val message = bindings[4] as TextView
        val title = bindings[5] as TextView
        (bindings[0] as ConstraintLayout).setTag(null)
        this.titleText.setTag(null)
        this.messageText.setTag(null)
        setRootTag(root)
        // listeners
        callback1 = ClickCallback(this, 1)
        callback2 = ClickCallback(this, 2)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 1 comes from titleText and only dismisses. Id 2 comes from messageText: it unchecks every
     * episode, restarts playback on the host's video player, then dismisses. Both do nothing while
     * dialog is null.
     */
    override fun onItemClick(id: Int) {
        when (id) {
            1 -> {
                dialog?.dismiss()
            }
            2->{
                //切换剧集
                dialog?.run {
                    // With no episode list the block returns before dismiss, so the dialog stays
                    // open.
                    val episodes = viewModel?.mainEpisodes?.value ?: return
                    episodes.forEach { bean ->
                        bean.isChecked = false
                    }
                    // The dialog's activity must be a DetailActivity or this cast throws. A null
                    // binding or player skips the playback reset, but the dialog still dismisses.
                    val binding = (activity as DetailActivity).binding
                    binding?.videoPlayer?.let { videoPlayer ->
                        viewModel?.resetAndPlay(2, videoPlayer)
                    }

                    dismiss()
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change made during binding sets
        // fresh bits and schedules another pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        if (dirtyFlags and 0x2L != 0L) {
            BindingAdapters.setClickListenerWithInterval(this.titleText, 0, callback1)
            BindingAdapters.setClickListenerWithInterval(this.messageText, 0, callback2)
        }
    }


    companion object {
        /**
         * Maps view ids to binding slots 3 to 5 for views that have ids but no bound expressions.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.img1, 3)
            sViewsWithIds.put(R.id.text1, 4)
            sViewsWithIds.put(R.id.text2, 5)
        }
    }
}

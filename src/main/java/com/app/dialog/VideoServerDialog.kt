/*
 * Bottom dialog whose list uses a lazily created DlgVideoAdapter. When the view is ready, the
 * adapter gets the inner click listener, the index of the checked episode is stored in the view
 * model's pendingSeekIndex, and the list smooth-scrolls there. A click passes the host's video
 * player, the tapped position and whether mode is 0 to onEpisodeSelected, then dismisses. The
 * layout binds this dialog as clickHandler and the view model as vm.
 */
package com.app.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.BR
import com.app.R
import com.app.adapter.video.DlgVideoAdapter
import com.app.databinding.DialogVideoServerBinding
import com.app.ui.video.DetailActivity
import com.movie.viewmodel2.DetailViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.ui.dialog.BindingDialogFragment
import com.common.bean.MapObj

class VideoServerDialog(
    val viewModel: DetailViewModel? = null,
    val mode: Int = 0
) :
    BindingDialogFragment<DialogVideoServerBinding>(
        R.layout.dialog_video_server,
        ViewGroup.LayoutParams.MATCH_PARENT,
        gravity = Gravity.BOTTOM
    ) {

    /**
     * The adapter is created on the first value access, which onViewReady performs.
     */
    val adapterLazy = lazy {
        DlgVideoAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    val clickListener = VideoServerClickListener()

    override fun getBindingConfig(): BindingVariables {
        return BindingVariables(BR.clickHandler, this).apply {
            addVariable(BR.vm, viewModel)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        adapterLazy.value.clickListener = clickListener
        // Remember the checked episode so the list can scroll to it
        viewModel?.run {
            // The loop keeps overwriting, so with several checked items the last index wins. With
            // none checked, pendingSeekIndex keeps its earlier value.
            fragmentEpisodes.value?.forEachIndexed { index, mapObj ->
                if (mapObj.isChecked) {
                    pendingSeekIndex = index
                }
            }
        }
        // Scrolls only when episodes exist; a null view model falls back to position 0.
        if (!viewModel?.fragmentEpisodes?.value.isNullOrEmpty()) {
            binding?.recyclerView?.smoothScrollToPosition(viewModel?.pendingSeekIndex ?: 0)
        }
    }

    inner class VideoServerClickListener : (View, MapObj?, Int) -> Unit {

        override fun invoke(view: View, item: MapObj?, position: Int) {

            val previous = defaultPosition

            // The host must be DetailActivity, or this cast throws.
            val videoPlayer = (attachedActivity as DetailActivity).binding?.videoPlayer

            // With no player, nothing is selected, but the dialog still dismisses.
            videoPlayer?.let {
                // mode 0 passes true; any other mode passes false.
                viewModel?.onEpisodeSelected(mode == 0, it, position)
            }
            dismiss()

        }
    }

    companion object {
        const val defaultPosition = 0
    }
}

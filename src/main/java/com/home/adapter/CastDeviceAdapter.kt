/*
 * Lists cast devices by friendly name and tracks which one the user has picked. A click on a
 * different device records it as selectedDevice, clears hasSelection, reports it through
 * onDeviceClick and resubmits the list. Each of the two selection properties triggers a full
 * rebind when set, and bind reads both to show the spinner and the enabled state.
 */
package com.home.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.app.R
import com.app.databinding2.ProgressBinding
import com.norvonor.base.adapter.BaseListAdapter
import com.norvonor.base.adapter.BindingViewHolder
import com.connectsdk.device.ConnectableDevice

class CastDeviceAdapter(
    private val onDeviceClick: (ConnectableDevice) -> Unit
) : BaseListAdapter<ConnectableDevice, ViewDataBinding>(
    R.layout.item_cast_device, DIFF_CALLBACK
) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ConnectableDevice>() {
            override fun areItemsTheSame(
                oldItem: ConnectableDevice, newItem: ConnectableDevice
            ): Boolean {
                // Devices are matched by IP address, so two entries with the same address count as
                // one item.
                return oldItem.ipAddress == newItem.ipAddress
            }

            override fun areContentsTheSame(
                oldItem: ConnectableDevice, newItem: ConnectableDevice
            ): Boolean = false
        }
    }

    override fun bind(
        holder: BindingViewHolder<ViewDataBinding>,
        binding: ViewDataBinding,
        item: ConnectableDevice,
        position: Int
    ) {
        binding as ProgressBinding
        if (item != null) {
            binding.setMessage(item.friendlyName)
            // The spinner shows on the row whose IP address equals that of the selected device.
            binding.setLoading(item.ipAddress == selectedDevice?.ipAddress)
            // Rows are enabled only after a caller sets hasSelection back to true; a click sets it
            // to false.
            binding.setEnabled(hasSelection)
        }
    }

    var hasSelection = false
        set(value) { field = value; notifyDataSetChanged() }
    var selectedDevice: ConnectableDevice? = null
        set(value) { field = value; notifyDataSetChanged() }
    private val selectionListener = object : Function3<View, ConnectableDevice?, Int, Unit> {
        override fun invoke(v: View, item: ConnectableDevice?, position: Int) {
            // A second click on the device already selected is ignored.
            if (item != null && item != selectedDevice) {
                hasSelection = false
                selectedDevice = item
                onDeviceClick(item)
                submitList(currentList)
            }
        }
    }

    init {
        clickListener = selectionListener
    }
}

/*
 * A FrameLayout that inflates view_random_play and mirrors its expand property into the binding's
 * value. Setting expand to true starts a job that sets it back to false two seconds later.
 * Detaching the view cancels that job.
 */
package com.app.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.app.R
import androidx.databinding.DataBindingUtil
import com.app.databinding2.BooleanValueBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RandomPlayView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0) {

    private lateinit var binding: BooleanValueBinding
    private var expanded = false
    private var expandJob: Job? = null

    init {
        // In the layout preview the view is inflated without data binding, and binding is left
        // unassigned.
        if (isInEditMode) {
            inflate(context, R.layout.view_random_play, this)
        } else {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate(inflater, R.layout.view_random_play, this, true)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        expandJob?.cancel()
    }

    var expand: Boolean
        get() = expanded
        set(value) {
            // The binding is only written when the value actually changes.
            if (value != expanded) {
                expanded = value
                if (binding.value != value) {
                    binding.setValue(expanded)
                }
            }
            if (value) {
                // Each true restarts the countdown. For example, true at 0 s and again at 1.5 s
                // collapses the view at 3.5 s.
                expandJob?.cancel()
                expandJob = GlobalScope.launch {
                    // Setting expand to false ends the loop, and a false never launches a new job.
                    while (expanded) {
                        delay(2000L)
                        expand = false
                    }
                }
            }
        }
}

/*
 * A small loading dialog that keeps its message, image resource and loading-image flag in fields,
 * so they can be set before its view exists. onCreate inflates the binding and pushes the stored
 * values into it, and later setters also update the binding once it is present. onStart fixes the
 * window at 120dp square, with no dim and a transparent background. prepare resets it to the
 * indeterminate loading state with the loading string.
 */
package com.norvonor.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.norvonor.R
import com.norvonor.databinding.DialogStatusBinding
import com.norvonor.util.ktx.dpToPx
import com.norvonor.util.ktx.getString2

/** 统一状态 Dialog */
class StatusDialog(context: Context) : Dialog(context) {

    private var binding: DialogStatusBinding? = null

    private var progress = 0
    private var indeterminate: Boolean = false
    private var message: String = ""

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogStatusBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.setText(message)
        binding?.setImgResId(progress)
        binding?.setShowLoadingImg(indeterminate)
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setMessage(msg: String): StatusDialog {
        this.message = msg
        binding?.setText(message)
        return this
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            attributes.width = dpToPx(120)
            attributes.height = dpToPx(120)
            attributes.dimAmount = 0f
            attributes = attributes
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun show() {
        super.show()
    }

    companion object {

        /**
         * Before the first show, binding is null and the binding calls are skipped; the stored
         * fields are applied later in onCreate.
         */
        fun StatusDialog.prepare(): StatusDialog {
            val text = getString2(R.string.loading)
            progress = 0
            indeterminate = true
            binding?.setImgResId(progress)
            binding?.setShowLoadingImg(indeterminate)
            setMessage(text)
            return this
        }

    }

}

/*
 * Builds a dialog from a data-binding layout, pushes the configured variables into it, and sizes
 * and places its window from the constructor arguments once the activity is created. onCreateView
 * inflates and stores the binding, and onViewCreated then hands off to onViewReady, which
 * subclasses override. getViewModel connects a BaseViewModel's uiState to an observer that lives
 * with the view. The show helpers wrap DialogFragment.show and log any exception instead of
 * throwing it. As a LoadingView, it creates one StatusDialog from the attached activity on first
 * use and reuses it for later showLoading and hideLoading calls.
 */
package com.norvonor.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ads.BaseActivityObserver
import com.apkfuns.logutils.LogUtils
import com.norvonor.R
import com.norvonor.base.BaseViewModel
import com.norvonor.base.BindingVariables
import com.norvonor.base.LoadingView
import com.norvonor.ui.dialog.StatusDialog.Companion.prepare
import com.norvonor.util.ktx.ContextKtx.getScreenWidth

/**
 *  DataBinding 自动绑定 DialogFragment
 */
@Suppress("UNCHECKED_CAST")
open class BindingDialogFragment<B : ViewDataBinding>(
        @LayoutRes private val layoutResId: Int = 0,
        private val widthPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        private val heightPx: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        private val horizontalMarginPx: Int = 0, // 左右边距，需大于0生效，如果生效，则宽度为屏宽减去两侧边距
        private val gravity: Int = Gravity.CENTER,
        private val bottomAnimation: Boolean = false,
        private val dimAmount: Float = 0.2F,
) : DialogFragment(), LoadingView {

    companion object {

        /**
         * 默认 State 值
         */
        const val DEFAULT_STATE = 0

    }

    /**
     * When not null, onViewReady invokes it with this dialog and its binding.
     */
    protected val onBindingCreated: ((dialog: BindingDialogFragment<B>, binding: B) -> Unit)? = null

    /**
     * Stays null until showLoading runs with an attached activity, and is then kept for reuse.
     */
    protected var statusDialog: StatusDialog? = null

    /**
     * A return of 0 means no animation, and onActivityCreated then leaves windowAnimations
     * untouched, so overrides may return any animation style resource or 0.
     */
    protected open fun getAnimationStyle(): Int {
        return if (bottomAnimation) R.style.BottomDialogAnimation else 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs only when both the dialog and its window exist; the transparent background replaces
        // the window's default one.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            //左右边距大于0生效，此时宽度为屏宽减去两侧边距
            // With a screen 1080 wide and margin 40, width is 1080 - 80 = 1000.
            attributes.width = if (horizontalMarginPx > 0) getScreenWidth() - 2 * horizontalMarginPx else widthPx
            attributes.height = heightPx
            attributes.gravity = gravity
            attributes.dimAmount = dimAmount
            if (getAnimationStyle() != 0) {
                attributes.windowAnimations = getAnimationStyle()
            }
            // Assigning attributes back to itself goes through Window.setAttributes, which is what
            // applies the changed fields; changing the returned object alone is not enough.
            attributes = attributes
        }
    }

    /**
     * Null before onCreateView has run.
     */
    var binding: B? = null

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because DialogFragment attaches the root view itself.
        // viewLifecycleOwner makes LiveData bound in the layout stop updating once the view is
        // destroyed.
        binding = DataBindingUtil.inflate<B>(inflater, layoutResId, container, false)
                .apply { lifecycleOwner = viewLifecycleOwner }
                .also {
                    // Each (variable id, value) pair is applied through setVariable; a null config
                    // sets no variables.
                    getBindingConfig()?.variables?.forEach { (k: Int, v: Any?) ->
                        it.setVariable(k, v)
                    }
                }
        // Returns no view when the binding is null.
        return (binding ?: return null).root
    }

    /**
     * Final, so subclasses hook in through onViewReady instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onViewReady(savedInstanceState)
    }

    /**
     * DataBinding 配置
     */
    protected open fun getBindingConfig(): BindingVariables? = null

    protected open fun onViewReady(savedInstanceState: Bundle?) {
        onBindingCreated?.invoke(this, binding as B)
    }

    /**
     * storeOwner decides the scope that shares the ViewModel, such as this fragment or its
     * activity. This must run after onCreateView, because reading viewLifecycleOwner before a view
     * exists throws IllegalStateException.
     */
    protected fun <T : ViewModel> getViewModel(vmClass: Class<T>, storeOwner: ViewModelStoreOwner): T {
        return ViewModelProvider(storeOwner).get(vmClass).also {
            if (it is BaseViewModel) {
                it.uiState.observe(viewLifecycleOwner, BaseActivityObserver(this, 3))
            }
        }
    }

    /**
     * Shows in the given fragment's child manager under an empty tag.
     */
    fun showInChildFragment(fragment: Fragment) {
        try {
            super.show(fragment.childFragmentManager, "")
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    /**
     * Does nothing for a null or finishing activity.
     */
    fun showInActivity(activity: FragmentActivity?) {
        if (activity != null && !activity.isFinishing) {
            try {
                super.show(activity.supportFragmentManager, "")
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    fun showInManager(manager: FragmentManager) {
        try {
            super.show(manager, "")
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    protected var attachedActivity: AppCompatActivity? = null
    /**
     * The host must be an AppCompatActivity; any other Context makes this cast throw
     * ClassCastException.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedActivity = context as AppCompatActivity
    }

    /**
     * Does nothing until the fragment is attached. A null message keeps the previous text, which
     * after prepare is the loading string.
     */
    final override fun showLoading(message: String?, cancelable: Boolean) {
        if (attachedActivity == null) {
            return
        }
        if (statusDialog == null) {
            statusDialog = StatusDialog(attachedActivity!!).prepare()
        }
        if (message != null) {
            statusDialog?.setMessage(message)
        }
        statusDialog?.setCancelable(cancelable)
        statusDialog?.show()
    }

    /**
     * Dismisses only a showing dialog and keeps the instance for the next showLoading.
     */
    final override fun hideLoading() {
        statusDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing
    }
}

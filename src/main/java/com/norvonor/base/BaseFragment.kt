/*
 * Inflates a data-binding layout for a fragment, loads the subclass's binding variables into it,
 * and lazily gets a view model whose uiState shows or hides a shared loading dialog. onCreateView
 * builds the binding, onViewCreated then calls initView, and onDestroyView unbinds and clears it,
 * so binding is set only between those callbacks. The dialog needs the host activity captured in
 * onAttach, and onDestroy dismisses it and drops both references. Every lifecycle callback logs,
 * but only when the instance is a HomeListFragment.
 */
package com.norvonor.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.apkfuns.logutils.LogUtils
import com.app.ui.home.HomeListFragment
import com.norvonor.ui.dialog.StatusDialog
import com.norvonor.ui.dialog.StatusDialog.Companion.prepare

abstract class BaseFragment<B : ViewDataBinding, M : BaseViewModel>
    (@LayoutRes val layoutRes: Int, val viewModelClass: Class<M>) : Fragment(), LoadingView {
    /**
     * 获取TAG
     */
    private val tag: String = javaClass.simpleName

    /**
     * Null before onCreateView and after onDestroyView; it is already set when initView runs.
     */
    @Suppress("UNCHECKED_CAST")
    var binding: B? = null

    /**
     * The first access builds the view model through ViewModelProvider scoped to this fragment and
     * also registers the uiState observer, so nothing observes loading state until something reads
     * viewModel.
     */
    val viewModel: M by lazy {
        createViewModel(viewModelClass, this)
    }

    /**
     * 数据绑定相关变量，由子类提供
     */
    abstract fun getBindingVariables(): BindingVariables?

    var hostActivity: BaseBindingActivity<*, *>? = null
        /**
         * Assigned only in onAttach and cleared in onDestroy.
         */
        private set

    @Suppress("MemberVisibilityCanBePrivate")
    var loadingDialog: StatusDialog? = null
        /**
         * Created on the first showLoading and then reused; later calls only change its message
         * and cancelable flag.
         */
        private set

    abstract fun initView(savedInstanceState: Bundle?)

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onActivityCreated")
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onViewCreated")
        }
        initView(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onAttach")
        }
        // The safe cast leaves this null for any other activity type, which makes showLoading do
        // nothing.
        hostActivity = context as? BaseBindingActivity<*, *>
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onCreateView")
        }
        // The root is not attached to the container here because the fragment manager adds the
        // returned view itself.
        val b = DataBindingUtil.inflate<B>(
            inflater,
            layoutRes,
            container,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        // Ties LiveData in the layout to the view's lifecycle, so observers stop when the view is
        // destroyed even though the fragment lives on.
        b.lifecycleOwner = viewLifecycleOwner

        // Variables are set in the order they were added, and a null result skips this step.
        getBindingVariables()?.variables?.forEach { (key, value) ->
            b.setVariable(key, value)
        }

        binding = b
        return b.root
    }

    final override fun showLoading(message: String?, cancelable: Boolean) {
        // Without a host activity there is no context for the dialog, so the call returns
        // silently.
        hostActivity ?: return
        if (loadingDialog == null) {
            loadingDialog = StatusDialog(hostActivity!!).also { it.prepare() }
        }
        loadingDialog?.also {
            // A null message keeps whatever text the dialog already shows.
            if (message != null) {
                it.setMessage(message)
            }
            it.setCancelable(cancelable)
            it.show()
        }
    }

    final override fun hideLoading() {
        loadingDialog?.apply {
            // The isShowing check makes repeated calls, or calls before any show, harmless.
            if (isShowing) {
                this.dismiss()
            }
        }
    }

    fun <T : ViewModel> createViewModel(clazz: Class<T>, owner: ViewModelStoreOwner): T {
        val viewModel = ViewModelProvider(owner).get(clazz)
        if (viewModel is BaseViewModel) {
            // 根据 ViewModel 的界面状态显示或隐藏加载框
            lifecycleScope.launchWhenResumed {
                viewModel.uiState.observe(this@BaseFragment) { state ->
                    if (state is UiState.ShowLoading) {
                        showLoading(state.msg, state.cancelable)
                    } else {
                        hideLoading()
                    }
                }
            }
        }
        return viewModel
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onSaveInstanceState")
        }
    }

    final override fun onStart() {
        super.onStart()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onStart")
        }
    }

    override fun onResume() {
        super.onResume()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onResume")
        }
    }

    override fun onPause() {
        super.onPause()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onPause")
        }
    }

    override fun onStop() {
        super.onStop()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onStop")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onDestroyView")
        }
        // Unbinding releases the binding's observers, and the null stops later code from touching
        // views that are gone.
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onDestroy")
        }
        // The dialog is dismissed before its reference is dropped so it is not left showing.
        hideLoading()
        loadingDialog = null
        hostActivity = null
    }

    final override fun onDetach() {
        super.onDetach()
        if (this is HomeListFragment) {
            LogUtils.tag("FragmentLifecycle").d("$tag onDetach")
        }
    }
}

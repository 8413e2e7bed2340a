/*
 * Base screen that inflates its data-binding layout in onCreate, makes itself the binding's
 * lifecycle owner, applies any extra variables from getBindingVariables and then calls the
 * subclass's initView. The view model is made through ViewModelProvider on the first read of
 * viewModel. If it is a BaseViewModel, its uiState drives a shared loading StatusDialog through
 * showLoading and hideLoading. onDestroy dismisses that dialog and unbinds the layout.
 */
package com.norvonor.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.ads.BaseActivityObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvonor.ui.dialog.StatusDialog
import com.norvonor.ui.dialog.StatusDialog.Companion.prepare

abstract class BaseBindingActivity<B : ViewDataBinding, M : BaseViewModel>(
    @LayoutRes val layoutResId: Int,
    val viewModelType: Class<M>
) : AppCompatActivity(), LoadingView {


    var activeActivity: BaseBindingActivity<B, M>? = null

    var binding: B? = null
    open fun getBindingVariables():BindingVariables?{
        return null
    }

    /**
     * Lazy, so the view model and its uiState observer are created on first access rather than in
     * onCreate.
     */
    val viewModelLazy = lazy { createViewModel(viewModelType) }

    val viewModel: M
        get() = viewModelLazy.value

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeActivity = this
        val dataBinding = DataBindingUtil.setContentView<B>(this, layoutResId).apply {
            lifecycleOwner = this@BaseBindingActivity
            getBindingVariables()?.variables?.forEach {
                setVariable(it.key, it.value)
            }
        }
        binding = dataBinding
        // Runs after binding is set, so initView may use binding and viewModel.
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        activeActivity = null
        binding?.unbind()
        binding = null
    }

    abstract fun initView(savedInstanceState: Bundle?)


    fun <T : ViewModel> createViewModel(clazz: Class<T>): T {
        val viewModel = ViewModelProvider(this)[clazz]
        if (viewModel is BaseViewModel) {
            // ShowLoading shows the loading dialog; any other UiState value hides it.
            viewModel.uiState.observe(this, BaseActivityObserver(this, 3))

        }
        return viewModel
    }

    final override fun showLoading(message: String?, cancelable: Boolean) {
        // activeActivity is cleared in onDestroy, so a call after destruction shows nothing.
        val context = activeActivity ?: return
        // The dialog is built once and reused; a null message keeps the previous text.
        if (loadingDialog == null) {
            loadingDialog = StatusDialog(context).apply {
                prepare()
            }
        }
        if (message != null) {
            loadingDialog?.setMessage(message)
        }
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.show()

    }

    fun showLoading() {
        showLoading(null,true)
    }

    final override fun hideLoading() {
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var loadingDialog: StatusDialog? = null

}

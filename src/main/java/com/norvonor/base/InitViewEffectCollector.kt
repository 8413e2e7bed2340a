/*
 * Attaches a base-fragment ChangeDispatcher to the view model's uiState, tied to the fragment's
 * view lifecycle; collect needs the fragment's view to exist.
 */
package com.norvonor.base

import androidx.databinding.ViewDataBinding

class InitViewEffectCollector(
    private val viewModel: BaseViewModel,
    private val fragment: BaseFragment<ViewDataBinding, BaseViewModel>
) {
    fun collect() {
        viewModel.uiState.observe(fragment.viewLifecycleOwner, ChangeDispatcher(fragment, ChangeDispatcher.HANDLER_BASE_FRAGMENT))
    }
}

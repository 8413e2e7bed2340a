/*
 * Base view model with a nullable UI state that BaseFragment observes to drive its loading dialog,
 * a lazily created map for extra data, and a launch helper.
 */
package com.norvonor.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

open class BaseViewModel : ViewModel() {

    val uiState = MutableLiveData<UiState?>()

    /**
     * Custom data attached to this view model
     */
    val extras = lazy { mutableMapOf<Any, Any>() }

    /**
     * Jobs run in viewModelScope and are cancelled when the view model is cleared.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context, start, block)
}

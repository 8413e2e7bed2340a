/*
 * Contract for a lifecycle owner that can show and hide a loading dialog; BaseFragment implements
 * it.
 */
package com.norvonor.base

import androidx.lifecycle.LifecycleOwner

interface LoadingView : LifecycleOwner {

    /**
     * 显示加载对话框
     */
    fun showLoading(message: String?, cancelable: Boolean)

    /**
     * 隐藏加载对话框
     */
    fun hideLoading()
}
